/*
 * Detail screen for one app. It is a TabActivity with two embedded activities, tagged detail and
 * comments, above a row of action buttons. onCreate reads the app from the extras, wires every
 * action button to onAction, registers a package-change receiver and a download-state observer,
 * then calls refreshView. refreshView shows the one action button that fits the download record
 * and the installed version. The inner detail activity later passes the server's data to
 * onDetailLoaded, and updateRating and refreshComments reach the embedded tabs by their tags.
 * Reports go through a MessageDialog to dataManager with code REPORT, and the reply comes back in
 * handleMessage.
 */
package com.evnelia.market;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.model.ExtendedAppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.StringUtil;

import java.io.Serializable;

/**
 * An app's detail: the tabs (the detail page, ActivityDetailAppInner, and the comments), the
 * action buttons that follow the app's install and download state, share, close, and the dialog
 * that reports a download or install error or sends feedback.
 */
public class ActivityDetailApp extends HttpServiceSupportForTabActivity {
    /** The request code of a report's reply. */
    static final int REPORT = 30;

    /** download_error, install_error or feedback: what the report dialog sends. */
    String reportType;
    View downloadButton;
    long lastReportTime;
    /** Reports (222), rating (110) and comments (220). */
    Handler messageHandler;
    /** Refreshes the buttons (100, and 110 from the download state). */
    Handler handler;
    /**
     * onCreate and onDetailLoaded copy these from currentApp, and updateRating overwrites the
     * rating values.
     */
    float rating;
    int ratingCount;
    float userRating;
    int shareId;
    String shareTitle;
    /** The app shown, from the extras and then from the server (see onDetailLoaded). */
    AppInfo currentApp;
    String packageName;
    private PageInfo pageInfo;
    private PackageChangeReceiver2 packageReceiver;
    private DownloadStatusObserver downloadObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.asset_info);
        messageHandler = new DetailMessageHandler(this);
        handler = new DetailRefreshHandler(this);
        currentApp = readApp(getIntent().getExtras());
        // readApp stores the pkgName extra in description, the rating extra in price and the
        // ratingCount extra in maxSdk. So these lines take the package name, title, rating and
        // rating count.
        packageName = currentApp.description;
        shareId = currentApp.appId;
        shareTitle = currentApp.label;
        rating = currentApp.price;
        ratingCount = currentApp.maxSdk;
        String from = getIntent().getStringExtra("from");
        // The asset id, plus the caller's "from" value when present, goes into the page log that
        // onAction passes to each LogEvents call.
        pageInfo = new PageInfo("Detail").putParam("assetId", Integer.valueOf(currentApp.appId));
        if (from != null) {
            pageInfo.putParam("from", from);
        }

        downloadButton = findViewById(R.id.downloadbutton);
        View.OnClickListener actions = new View.OnClickListener() {
            public void onClick(View view) {
                onAction(view.getId());
            }
        };
        // One listener serves all eight buttons, and onAction tells them apart by view id.
        // installingbutton is not in this list and gets no listener.
        for (int id : new int[] {R.id.launchbutton, R.id.downloadbutton, R.id.updatebutton, R.id.installbutton,
                R.id.uninstallbutton, R.id.canceldownloadbutton, R.id.reportErrorbutton, R.id.feedbackbutton}) {
            findViewById(id).setOnClickListener(actions);
        }

        TabHost tabHost = getTabHost();
        // Each tab's activity gets a copy of this screen's extras, so it sees the same _id,
        // pkgName and assetDetail.
        Intent detail = new Intent(this, ActivityDetailAppInner.class).putExtras(getIntent());
        tabHost.addTab(tabHost.newTabSpec("detail").setIndicator(getString(R.string.app_detail)).setContent(detail));
        Intent comments = new Intent(this, ActivityListComments.class).putExtras(getIntent());
        tabHost.addTab(tabHost.newTabSpec("comments").setIndicator(getString(R.string.app_comment)).setContent(comments));

        packageReceiver = new PackageChangeReceiver2(this);
        // The receiver is not exported, so only this app's install and uninstall broadcasts under
        // these two action names reach it.
        IntentFilter filter = new IntentFilter("app_instaled_refreshview");
        filter.addAction("app_uninstaled_refreshview");
        registerReceiver(packageReceiver, filter, RECEIVER_NOT_EXPORTED);
        downloadObserver = new DownloadStatusObserver(this, this, 110);
        // Passing true also reports changes to URIs below contentUri, such as a single download's
        // row.
        getContentResolver().registerContentObserver(DownloadStateProvider.contentUri, true, downloadObserver);
        // This first refresh uses the data from the extras; onDetailLoaded refreshes again with
        // the server's data.
        refreshView();
    }

    /**
     * The app as the opening screen passed it: the list row's extras, or a news article's whole
     * asset.
     */
    private static AppInfo readApp(Bundle extras) {
        AppInfo app = new AppInfo();
        app.appId = extras.getInt("_id");
        app.label = extras.getString("title");
        app.downloads = extras.getInt("installed");
        app.description = extras.getString("pkgName");
        Object size = extras.get("size");
        // size may arrive as any Number type, so it is read generically and truncated to int. A
        // missing size, or a non-number, gives 0.
        app.minVersion = size instanceof Number ? ((Number) size).intValue() : 0;
        app.publisher = extras.getString("versionName");
        app.status = extras.getInt("versionCode");
        app.publishDate = extras.getString("lastUpdate");
        app.progress = extras.getInt("downloadCount");
        // getInt and getFloat return 0 when the key is missing or holds another type.
        app.price = extras.getFloat("rating");
        app.maxSdk = extras.getInt("ratingCount");
        Serializable asset = extras.getSerializable("assetDetail");
        // An ExtendedAppInfo under assetDetail overrides the title, package, size and version
        // code. The long size is cast to int, so a value above Integer.MAX_VALUE wraps around.
        if (asset instanceof ExtendedAppInfo) {
            ExtendedAppInfo detail = (ExtendedAppInfo) asset;
            app.label = detail.title;
            app.description = detail.packageName;
            app.minVersion = (int) detail.size;
            app.status = detail.versionCode;
        }
        return app;
    }

    /**
     * The server's detail of the app has arrived (ActivityDetailAppInner).
     */
    void onDetailLoaded(AppInfo app) {
        // The whole AppInfo is replaced, so values read from the extras are not merged in. shareId
        // keeps the value read in onCreate.
        currentApp = app;
        packageName = app.description;
        shareTitle = app.label;
        rating = app.price;
        ratingCount = app.maxSdk;
        refreshView();
    }

    PageInfo getAppId() {
        return pageInfo;
    }

    /**
     * Shows the buttons that fit the app's state: installed (open, or update when the server has
     * a newer version), downloading, waiting to be installed, installing, or not there.
     */
    void refreshView() {
        AppInstallState state = AppInstallState.UNKNOW;
        // With no package name, or no download record, the state stays UNKNOW and only the
        // installed check below decides.
        DownloadStateProvider record = packageName == null ? null : DownloadStateProvider.query(getContentResolver(), packageName);
        if (record != null) {
            state = record.getState();
        }
        PackageInfo installed = null;
        try {
            // NameNotFoundException leaves installed null, which the chain below treats as not
            // installed.
            installed = packageName == null ? null : getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        int shown;
        // The download state is checked before the installed version. For example, an installed
        // app whose update is downloading shows cancel, not launch or update.
        if (state == AppInstallState.INSTALL_DOWNLOADING || state == AppInstallState.UPDATE_DOWNLOADING) {
            shown = R.id.canceldownloadbutton;
        } else if (state == AppInstallState.WAIT_INSTALL || state == AppInstallState.WAIT_UPDATE) {
            shown = R.id.installbutton;
        } else if (state == AppInstallState.INSTALLING || state == AppInstallState.UPDATING) {
            shown = R.id.installingbutton;
        } else if (installed == null) {
            shown = R.id.downloadbutton;
        } else if (installed.versionCode < currentApp.status) {
            shown = R.id.updatebutton;
        } else {
            shown = R.id.launchbutton;
        }
        // After this loop exactly one of the six buttons is visible.
        for (int id : new int[] {R.id.launchbutton, R.id.downloadbutton, R.id.updatebutton, R.id.installbutton,
                R.id.canceldownloadbutton, R.id.installingbutton}) {
            findViewById(id).setVisibility(id == shown ? View.VISIBLE : View.GONE);
        }
        // Uninstall can appear next to cancel or install when the app is installed, but it is
        // hidden while installing.
        findViewById(R.id.uninstallbutton).setVisibility(installed != null && shown != R.id.installingbutton ? View.VISIBLE : View.GONE);
        // isActive decides whether the status line shows. Its text follows the button chosen
        // above, and any active state not covered by cancel or install reads as installing.
        boolean busy = DownloadStateProvider.isActive(state);
        findViewById(R.id.download_status_container).setVisibility(busy ? View.VISIBLE : View.GONE);
        if (busy) {
            ((TextView) findViewById(R.id.download_status)).setText(shown == R.id.canceldownloadbutton ? R.string.downloading
                    : shown == R.id.installbutton ? R.string.click_to_install : R.string.installing);
        }
    }

    private void onAction(int id) {
        if (id == R.id.launchbutton) {
            // An app without a launch intent gives null, so nothing starts, but the launch is
            // still logged.
            Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                startActivity(launch);
            }
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailLaunchJson(pageInfo));
        } else if (id == R.id.downloadbutton || id == R.id.updatebutton) {
            // Download and update share this call and differ only in the type argument, "update"
            // or "download". Every other argument comes from currentApp.
            DownloadManager.getInstance(this).startDownload(currentApp.versionName, currentApp.description, currentApp.label,
                    currentApp.minVersion, currentApp.website, id == R.id.updatebutton ? "update" : "download", currentApp.packageName);
        } else if (id == R.id.installbutton) {
            GlobalUtil.installApp(this, packageName);
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailInstallJson(pageInfo));
        } else if (id == R.id.uninstallbutton) {
            GlobalUtil.uninstallPackage(this, packageName);
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailUninstallJson(pageInfo));
        } else if (id == R.id.canceldownloadbutton) {
            DownloadManager.getInstance(this).cancelDownload(packageName);
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailCancelDownloadJson(pageInfo));
        } else if (id == R.id.reportErrorbutton) {
            // The state is read again when the button is clicked. Only the two download-failed
            // states make this a download error report; every other state, including no record at
            // all, is reported as an install error.
            AppInstallState state = AppInstallState.UNKNOW;
            DownloadStateProvider record = DownloadStateProvider.query(getContentResolver(), packageName);
            if (record != null) {
                state = record.getState();
            }
            boolean download = state == AppInstallState.INSTALL_DOWNLOAD_FAILED || state == AppInstallState.UPDATE_DOWNLOAD_FAILED;
            showReportDialog(download ? "download_error" : "install_error");
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailReportErrorJson(pageInfo));
        } else if (id == R.id.feedbackbutton) {
            showReportDialog("feedback");
            LogService.enqueueLog(getApplicationContext(), LogEvents.detailFeedbackJson(pageInfo));
        }
    }

    /**
     * The dialog for a report of reportType: its text and the user's contact go to the server.
     */
    private void showReportDialog(String reportType) {
        // The type is kept on the activity so submitReport can read it later, when the dialog
        // sends.
        this.reportType = reportType;
        boolean feedback = "feedback".equals(reportType);
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle(getString(feedback ? R.string.send_feedback
                : "download_error".equals(reportType) ? R.string.report_download_error : R.string.report_install_error));
        dialog.setMessage(getString(feedback ? R.string.feedback_message : R.string.report_message));
        dialog.setPositiveButton(R.string.send, new DetailDownloadCallback(this, dialog));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
        dialog.getContactView().setVisibility(View.VISIBLE);
        dialog.getFeedbackView().setVisibility(View.VISIBLE);
        dialog.getFeedbackView().setOnFocusChangeListener(new InputFocusListener(this, dialog));
    }

    /**
     * Sends the report written in the dialog; an empty text is refused.
     */
    void submitReport(Object dialog) {
        MessageDialog editor = (MessageDialog) dialog;
        String content = editor.getFeedbackView().getText().toString();
        // An empty text shows a toast and sends nothing.
        if (StringUtil.isEmpty(content)) {
            GlobalUtil.showToast(this, R.string.invalid_feedbackInfo);
            return;
        }
        // The request carries REPORT, the code that handleMessage checks in the reply and that
        // showNetworkErrorDialog checks in pendingCode.
        dataManager.submitReport(currentApp.appId, reportType, content,
                editor.getContactView().getText().toString(), REPORT, uiHandler);
    }

    @Override
    protected void handleMessage(Message msg) {
        // Every message is cast to ImageResult, and only those of type REPORT are acted on.
        ImageResult result = (ImageResult) msg.obj;
        if (result.type == REPORT) {
            // Success means the reply's text contains "ok" in quotes; for example, {"state":"ok"}
            // counts. Any other reply, including null, shows the error toast.
            boolean ok = String.valueOf(result.data).contains("\"ok\"");
            GlobalUtil.showToast(this, ok ? R.string.report_error_success : R.string.report_error_error);
        }
    }

    /**
     * A report that could not be sent is told as such; other requests get the network error.
     */
    @Override
    protected void showNetworkErrorDialog() {
        // When the superclass's pendingCode equals REPORT, the user gets the report toast instead
        // of the general network dialog.
        if (pendingCode != null && pendingCode.intValue() == REPORT) {
            GlobalUtil.showToast(this, R.string.report_error_error);
            return;
        }
        super.showNetworkErrorDialog();
    }

    void updateRating(float rating, int ratingCount, float userRating) {
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.userRating = userRating;
        // The embedded detail activity is found by its tab tag. It is null when that tab's
        // activity has not been created, and then only the fields change.
        ActivityDetailAppInner detail = (ActivityDetailAppInner) getLocalActivityManager().getActivity("detail");
        if (detail != null) {
            detail.showRating(rating, ratingCount);
        }
    }

    /**
     * The comments tab reloads from its first page.
     */
    void refreshComments() {
        // The comments activity is looked up by its tab tag. Nothing reloads if that tab's
        // activity has not been created yet.
        ActivityListComments comments = (ActivityListComments) getLocalActivityManager().getActivity("comments");
        if (comments != null) {
            comments.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone before super.onDestroy.
        unregisterReceiver(packageReceiver);
        DownloadStatusObserver.unregister(downloadObserver);
        super.onDestroy();
    }
}
