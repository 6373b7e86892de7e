/*
 * These are the three states FeedbackActivity tells apart: Other shows a date, and the other two
 * show a status word.
 */
package com.dramenia.model;

/**
 * State of a feedback record: answered by the server (Other), still being sent, or failed.
 */
public enum FeedbackStatus {
    Other, PureSending, PureFail
}
