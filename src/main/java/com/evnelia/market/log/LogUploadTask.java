/*
 * Compresses each named package's log off the main thread and then triggers sending for every
 * pending package.
 */
package com.evnelia.market.log;

import android.content.Context;
import android.os.AsyncTask;

import com.evnelia.market.util.DeflateUtil;

import java.util.ArrayList;

public final class LogUploadTask extends AsyncTask<Object, Void, Boolean> {

    private LogStore store = new DefaultLogStore();

    /**
     * params[0] must be a Context and params[1] an ArrayList of package names. Each log is read,
     * deflated and saved back, and the source is deleted only when the save succeeds. The result
     * reflects only the last package, and any exception stops the loop.
     */
    protected Boolean doInBackground(Object... params) {
        Boolean result = false;
        try {
            context = (Context) params[0];
            packageNames = (ArrayList<String>) params[1];
            for (String packageName : packageNames) {
                byte[] bytes = store.readLogBytes(context, packageName);
                bytes = DeflateUtil.deflate(bytes);
                result = store.saveLog(context, bytes, packageName);
                if (result) {
                    store.deleteLog(context, packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs after doInBackground and relies on the context it stored. An IllegalStateException from
     * one send is caught, so the remaining packages still get sent.
     */
    protected void onPostExecute(Boolean result) {
        ArrayList<String> pendingPackages = store.getPendingPackages(context);
        for (String packageName : pendingPackages) {
            try {
                LogService.sendLog(context, packageName);
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }
    }
    private Context context;
    private ArrayList<String> packageNames;
}
