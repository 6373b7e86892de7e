/*
 * List-based version of the same setup: onCreate gets the AppDataManager and an HttpListHandler
 * that receives this activity. onMessage is an empty hook, and showErrorDialog shows dialog 100,
 * which onCreateDialog builds as a network error alert with OK and exit buttons.
 */
package com.evnelia.market;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evnelia.market.data.AppDataManager;

public class HttpServiceSupportForListActivity extends ListActivity {
    protected AppDataManager dataManager;
    protected Handler messageHandler;
    Integer pendingCode;
    protected void onMessage(final Message msg) {

    }
    protected void showErrorDialog(final Message msg) {
        // The message is not read, and any exception from showDialog is dropped without a trace.
        try {
            showDialog(100);
        } catch (Exception e) {
        }
    }
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        dataManager = AppDataManager.getInstance(this);
        messageHandler = new HttpListHandler(this);
	}
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog = null;
        switch (id) {
        case 100:
        	// Uses the parent activity as the dialog's context when there is one, else this
        	// activity; ids other than 100 return null.
        	Context context = getParent();
        	if(context == null){
        		context = this;
        	}
            dialog = new AlertDialog.Builder(context)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(R.string.network_error_title)
            .setMessage(R.string.network_error_msg)
            .setPositiveButton(R.string.ok, new DialogConfirmListener(this))
            .setNegativeButton(R.string.exit, new ExitAppDialogListener(this)).create();
            break;
        }
        return dialog;
    }
}
