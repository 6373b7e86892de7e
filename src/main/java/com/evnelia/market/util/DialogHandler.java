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
                if (app.isUpdateRequired()) {
                    // Where the update is required, its URL is opened in an external
                    // viewer instead of the in-app update.
                    Uri uri = Uri.parse(app.getUpdateUrl());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    owner.activity.startActivity(intent);
                } else {
                    owner.startUpdate(app.getUpdateUrl());
                }
                break;
            case 101:
            case 102:
                // Where the update is required, cancel and dismiss fall through to finish the activity;
                // otherwise the activity stays open.
                if (!app.isUpdateRequired()) {
                    break;
                }
            case 104:
                owner.activity.finish();
        }

    }
}
