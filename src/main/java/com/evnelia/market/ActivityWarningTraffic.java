/*
 * Shows a traffic warning before a download, filling its text from the intent extras. The confirm
 * button starts the download through DownloadManager with the stored values; every click, confirm
 * or cancel, finishes the screen.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.model.AppInfo;

public class ActivityWarningTraffic extends Activity implements OnClickListener {
	/**
	 * Filled in onCreate and read again in onClick, so the click handler depends on onCreate
	 * having run first.
	 */
	private AppInfo appInfo = null;
	private String channel = null;
	private String action = null;
	private String downloadUrl;
	
    @Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_traffic_warning_confirm) {
			DownloadManager.getInstance(this).startDownload(downloadUrl,
					appInfo.description,
					appInfo.label,
					appInfo.minVersion,
					channel,
					action,
					appInfo.packageName);
		}
		finish();
	}
	
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_traffic_warning);
        
        appInfo = new AppInfo();
        // The intent must carry extras, because the returned bundle is used without a null check.
        Bundle extras = getIntent().getExtras();
        // Extras are stored in AppInfo fields as they stand: pkgName goes to description, size to
        // minVersion and iconUrl to packageName; onClick passes these to startDownload in that
        // order.
        appInfo.appId = extras.getInt("_id");
        appInfo.description = extras.getString("pkgName");
        appInfo.label = extras.getString("title");
        appInfo.minVersion = extras.getInt("size");
        appInfo.packageName = extras.getString("iconUrl");
        
        channel = extras.getString("channel");
        action = extras.getString("action");
        downloadUrl = extras.getString("downloadUrl");
        
        // The wording is replaced only when a title is present; the value in minVersion is shown
        // as a readable file size through Formatter.formatFileSize.
        if(appInfo.label != null && appInfo.label.length() > 0) {
        	TextView trafficTv = (TextView)findViewById(
					R.id.tv_traffic_warning);
        	Resources res = getResources();
        	trafficTv.setText(res.getString(R.string.traffic_warning_wording, 
        			appInfo.label, Formatter.formatFileSize(this, appInfo.minVersion)));
        }
        
        Button confirmBtn = (Button)findViewById(
        		R.id.button_traffic_warning_confirm);
        Button cancelBtn = (Button)findViewById(
        		R.id.button_traffic_warning_cancel);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
}
