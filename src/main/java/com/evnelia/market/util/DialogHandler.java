package com.evnelia.market.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.evnelia.market.MarketApplication;

final class DialogHandler extends Handler {
    private UpdateDialogHelper owner;

    DialogHandler(UpdateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        MarketApplication app = (MarketApplication) owner.activity.getApplication();
        // 100 is OK, 101 is cancel and 102 is dismiss, as wired in prepareDialog.
        switch (msg.what) {
            case 100:
                if (app.isNotifyEnabled()) {
                    // With notify enabled, the user id string is opened as a URI in an external
                    // viewer instead of the in-app update.
                    Uri uri = Uri.parse(app.getUpdateUserId());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    owner.activity.startActivity(intent);
                } else {
                    owner.startUpdate(app.getUpdateUserId());
                }
                break;
            case 101:
            case 102:
                // With notify enabled, cancel and dismiss fall through to finish the activity;
                // otherwise the activity stays open.
                if (!app.isNotifyEnabled()) {
                    break;
                }
            case 104:
                owner.activity.finish();
        }

    }
}
