/*
 * Base activity that, in onCreate, gets the shared AppDataManager and builds a message handler
 * that receives this activity. onMessage is an empty hook for subclasses, and showErrorDialog
 * shows dialog 50000, which onCreateDialog builds as a network error alert with an OK button and
 * an exit button.
 */
package com.evnelia.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evnelia.market.data.AppDataManager;

public class HttpServiceSupportForActivity extends Activity {
    protected AppDataManager dataManager;
    protected Handler messageHandler;
    Integer pendingCode;

    protected void onMessage(final Message msg) {}

    /**
     * The message argument is not read; any exception from showDialog is printed and otherwise
     * ignored.
     */
    protected void showErrorDialog(final Message msg) {
        try {
            showDialog(50000);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = AppDataManager.getInstance(this);
        messageHandler = new ActivityMessageHandler(this);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        AlertDialog dialog = null;
        switch(id) {
            case 50000:
                // When this activity runs inside a parent activity, the dialog is built on the
                // parent's context, otherwise on this one; any id other than 50000 returns null.
                Activity context = getParent();
                if(context == null) {
                    context = this;
                }
                dialog = new AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.network_error_title)
                        .setMessage(R.string.network_error_msg)
                        .setPositiveButton(R.string.ok,
                                new ConfirmOnClickListener(this))
                        .setNegativeButton(R.string.exit,
                                new KillProcessOnClickListener(this)).create();
                break;
        }
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
