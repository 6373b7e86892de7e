/*
 * Removes each record in the list from FeedbackStore by its sequence number, then empties the list
 * itself.
 */
package com.dramenia.util;

import com.dramenia.model.FeedbackRecord;

import java.util.List;

/**
 * Deletes feedback records from the list and from the store.
 */
public final class FeedbackCleaner {
    public static void clear(final List records) {
        for (Object record : records) {
            // FeedbackStore.remove does nothing until the store has been given a context.
            FeedbackStore.remove(((FeedbackRecord) record).sequenceNum);
        }
        records.clear();
    }
}
