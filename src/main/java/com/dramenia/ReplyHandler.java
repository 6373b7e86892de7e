/*
 * Handler that reads a reply string from each delivered message's data bundle and forwards it to
 * FeedbackActivity's static handleNewReply.
 */
package com.dramenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ReplyHandler extends Handler {
    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        final Bundle replyBundle = message.getData();
        // If the bundle lacks this key, getString returns null, and that null is passed on
        // unchanged.
        final String newReplyContent = replyBundle.getString("newReplyContent");
        FeedbackActivity.handleNewReply(newReplyContent);
    }
}
