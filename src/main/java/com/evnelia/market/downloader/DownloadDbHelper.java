/*
 * Opens the "downloads.db" SQLite database at schema version 100 and has DownloadProvider create
 * the downloads table on first use. An upgrade from 31 to 100 keeps the data. Any other upgrade
 * drops and recreates the table, so every stored download row is lost.
 */
package com.evnelia.market.downloader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class DownloadDbHelper extends SQLiteOpenHelper {
	public DownloadDbHelper(DownloadProvider provider, Context context) {
		super(context, "downloads.db", null, 100);
		this.provider = provider;
	}

	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		DownloadProvider.createTable(sqlitedatabase);
	}

	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		// k only changes the log line: an upgrade from 31 to a target other than 100 is reported
		// as starting from 100.
		int k = i;
		if (k == 31)
			if (j == 100)
				return;
			else
				k = 100;
		Log.i("DownloadManager", (new StringBuilder()).append("Upgrading downloads database from version ").append(k).append(" to ").append(j).append(", which will destroy all old data").toString());
		DownloadProvider.dropTable(sqlitedatabase);
		DownloadProvider.createTable(sqlitedatabase);
	}

	private DownloadProvider provider;
}
