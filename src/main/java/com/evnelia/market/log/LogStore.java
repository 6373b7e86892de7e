/*
 * Declares per-package log storage operations, each taking a Context, that LogUploadTask reaches
 * through DefaultLogStore to read, compress, save and delete logs.
 */
package com.evnelia.market.log;

import android.content.Context;

import java.util.ArrayList;

public interface LogStore {
    
    int getRetryCount(Context context, String packageName);

    ArrayList<String> getPendingPackages(Context context);

    byte[] readLogBytes(Context context, String packageName);

    boolean deleteLog(Context context, String packageName);

    boolean saveLog(Context context, byte[] content, String packageName);

    boolean markUploaded(Context context, String packageName);

    byte[] readArchivedLog(Context context, String packageName);

    ArrayList<String> getLogNames(Context context);
}
