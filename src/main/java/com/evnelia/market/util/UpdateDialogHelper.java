/*
 * Creates and wires an update prompt for an activity and starts the update download. createDialog
 * builds dialog 100 showing the application's update message. prepareDialog then rebinds its
 * buttons and its cancel and dismiss events to messages for a DialogHandler, which calls back into
 * startUpdate or finishes the activity. startUpdate checks the package's download state and either
 * shows a toast or opens the permissions activity with the download details.
 */
package com.evnelia.market.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnelia.market.ActivityAssetPermissions;
import com.evnelia.market.MarketApplication;
import com.evnelia.market.R;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.IntentActions;

public final class UpdateDialogHelper {
    /**
     * Package-private so that DialogHandler can reach the activity.
     */
    Activity activity;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this helper must be
     * built on a thread that has one.
     */
    private final Handler handler = new DialogHandler(this);

    public UpdateDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any id other than 100 returns null.
     */
    public final Dialog createDialog(int id) {
        Dialog appUpdateDialog;
        switch (id) {
            case 100:
                View dialogLayout = LayoutInflater.from(this.activity).inflate(2130903133, null);
                String updateMessage = ((MarketApplication) this.activity.getApplication()).getUpdateMessage();
                ((TextView) dialogLayout.findViewById(R.id.new_feature)).setText(updateMessage);

                appUpdateDialog = new AlertDialog.Builder(this.activity)
                        .setIcon(17301543)
                        .setTitle(2131296344)
                        .setView(dialogLayout)
                        .setPositiveButton(2131296340, null)
                        .setNegativeButton(2131296341, null)
                        .create();
                break;
            default:
                appUpdateDialog = null;
        }
        return appUpdateDialog;
    }

    public final void prepareDialog(int id, Dialog dialog) {
        AlertDialog alertDialog;
        Message onOkMessage;
        Message onCancelMessage;
        Message onDismissMessage;
        switch (id) {
            case 100:
                alertDialog = (AlertDialog) dialog;
                // The message codes match DialogHandler: 100 for OK, 101 for cancel and 102 for
                // dismiss.
                onOkMessage = this.handler.obtainMessage(100);
                onCancelMessage = this.handler.obtainMessage(101);
                onDismissMessage = this.handler.obtainMessage(102);

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok), onOkMessage);
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), onCancelMessage);
                alertDialog.setCancelMessage(onCancelMessage);
                // Android sends the dismiss message on every dismissal, including after a button
                // press, so a required update also finishes the activity through code 102.
                alertDialog.setDismissMessage(onDismissMessage);
                break;
        }
    }

    protected final void startUpdate(String downloadUri) {
        // A null result, meaning no record, is treated as UNKNOW.
        DownloadStateProvider downloadState = DownloadStateProvider.query(this.activity.getContentResolver(), IntentActions.packageName);
        AppInstallState installedState;
        if (downloadState != null)
            installedState = downloadState.getState();
        else
            installedState = AppInstallState.UNKNOW;

        // When a download for the package is already active, a toast is shown instead of starting
        // another one.
        if (DownloadStateProvider.isActive(installedState)) {
            GlobalUtil.showToast(this.activity, 2131296354);
        } else {
            Intent intent = new Intent();
            // The extras describe the download for ActivityAssetPermissions: a fixed id, a title,
            // the package, the type "update" and the download URL.
            intent.putExtra("_id", 9999);
            intent.putExtra("title", this.activity.getString(2131296256));
            intent.putExtra("package", IntentActions.packageName);
            intent.putExtra("type", "update");
            intent.putExtra("downloadUrl", downloadUri);
            intent.setClassName(this.activity, ActivityAssetPermissions.class.getName());
            this.activity.startActivity(intent);
        }
    }
}
