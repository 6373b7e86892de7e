/*
 * Pages an app's comments into a list. loadMore asks the data manager for the page that starts at
 * the number of comments already held. onMessage appends the reply and uses its total to decide
 * whether more pages remain; the scroll listener and the retry button call back into loadMore. The
 * footer on the list is the loading footer, the error footer or none, and setFooter keeps
 * showFooter in step with it. The loading flag keeps to one request at a time, and reload resets
 * paging before clearing so that a new first page goes out.
 */
package com.evnelia.market;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.model.Comment;
import com.evnelia.market.net.ImageResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The comments tab of an app's detail: the app's comments with their replies, newest first, a
 * page at a time as the list is scrolled to its end, below a header with the app's rating and
 * whether it is installed (kept current as packages come and go). A failed page shows the error
 * footer, whose button sends it again.
 */
public class ActivityListComments extends HttpServiceSupportForListActivity {
    /**
     * Tags comment requests; onMessage and showErrorDialog ignore replies that carry any other
     * code.
     */
    static final int CODE_COMMENTS = 40;

    boolean isScrolling;
    /**
     * Cleared once the held comments reach the reply's total; loadMore then sends nothing more.
     */
    boolean hasMore = true;
    /** Whether the loading footer is on the list. */
    boolean showFooter;
    CommentsAdapter adapter;
    /** appId, description = package name, downloads = 0 (not installed) or 1, price = rating, maxSdk = rating count. */
    AppInfo appInfo;
    ListView listView;
    View footerView;

    private final ArrayList<Comment> comments = new ArrayList<Comment>();
    private boolean loading;
    private View headerView;
    private View errorFooter;
    private PackageChangeReceiver packageReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comments_activity);
        Intent intent = getIntent();
        appInfo = new AppInfo();
        appInfo.appId = intent.getIntExtra("_id", 0);
        appInfo.description = intent.getStringExtra("pkgName");
        // Any nonzero installed extra counts as installed, so downloads only ever holds 0 or 1.
        appInfo.downloads = intent.getIntExtra("installed", 0) == 0 ? 0 : 1;
        appInfo.price = intent.getFloatExtra("rating", 0);
        appInfo.maxSdk = intent.getIntExtra("ratingCount", 0);

        listView = getListView();
        headerView = getLayoutInflater().inflate(R.layout.comment_review_header, listView, false);
        headerView.setOnClickListener(new CommentsClickListener(this));
        // The header and the loading footer are added before setListAdapter, which older platform
        // ListViews require.
        listView.addHeaderView(headerView, null, false);
        footerView = getLayoutInflater().inflate(R.layout.asset_list_footer, listView, false);
        errorFooter = getLayoutInflater().inflate(R.layout.asset_list_footer2, listView, false);
        errorFooter.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // showLoadingFooter does nothing when the loading footer is already shown or no
                // pages remain.
                showLoadingFooter(ActivityListComments.this);
                dataManager.retry();
            }
        });
        listView.addFooterView(footerView, null, false);
        // The loading footer is on from the start, because the first page is asked for at the end
        // of onCreate.
        showFooter = true;
        adapter = new CommentsAdapter(this, comments);
        setListAdapter(adapter);
        listView.setOnScrollListener(new CommentsScrollListener(this));
        refreshAppInfo();

        packageReceiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        // The comment list is empty here, so the first request starts at offset 0.
        loadMore();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    /**
     * Asks for the next page, unless one is on its way or the last has come.
     */
    void loadMore() {
        // Stops a second request while one is pending, for example when the scroll listener fires
        // again before the reply.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The offset is the count already held: with 20 comments, the next page starts at 20.
        dataManager.requestComments(appInfo.appId, comments.size(), CODE_COMMENTS, messageHandler);
    }

    /**
     * Shows the app's rating and install state in the header, and the empty text while the app
     * has no comments.
     */
    void refreshAppInfo() {
        ((TextView) headerView.findViewById(R.id.comment_review)).setText(
                getString(R.string.rating_label, appInfo.price, appInfo.maxSdk));
        headerView.findViewById(R.id.not_install).setVisibility(appInfo.downloads == 0 ? View.VISIBLE : View.GONE);
        // The empty text shows only after paging has ended with nothing, not while the first page
        // is pending.
        headerView.findViewById(R.id.shafa).setVisibility(!hasMore && comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the comments from the first page (the detail's 220).
     */
    void reload() {
        // Clearing loading lets the new request go out even while an older one is pending;
        // onMessage drops an older reply whose offset no longer matches the count held.
        resetPaging(this);
        clearComments(this);
        loadMore();
    }

    @Override
    protected void onMessage(Message msg) {
        ImageResult result = (ImageResult) msg.obj;
        if (result.type != CODE_COMMENTS) {
            return;
        }
        String json = (String) result.data;
        ArrayList<Comment> page = AppDataManager.parseComments(json);
        ArrayList apps = dataManager.parseAppList(json, "apps");
        int total;
        // Cleared on every comments reply, before the reply is checked.
        loading = false;
        try {
            JSONObject reply = new JSONObject(json);
            if (reply.getInt("offset") != comments.size()) {
                // a page asked for before the comments were reset
                return;
            }
            total = reply.getInt("total");
        } catch (JSONException e) {
            // A reply that isn't valid JSON, or that lacks offset or total, is handled as a failed
            // page.
            page = null;
            total = 0;
        }
        // The app's own data must come with the page; without it the page counts as failed and the
        // error footer shows.
        if (page == null || apps == null || apps.isEmpty()) {
            setFooter(errorFooter);
            return;
        }
        AppInfo app = (AppInfo) apps.get(0);
        appInfo.description = app.description;
        appInfo.price = app.price;
        appInfo.maxSdk = app.maxSdk;
        // Normalised to 0 or 1, the same as the intent extra.
        appInfo.downloads = app.downloads == 0 ? 0 : 1;
        comments.addAll(page);
        // For example, 20 held after adding with a total of 35 keeps the loading footer; at 35 of
        // 35 the footer is removed.
        hasMore = comments.size() < total;
        setFooter(hasMore ? footerView : null);
        adapter.notifyDataSetChanged();
        // Runs after hasMore is set, so the empty text reflects this reply.
        refreshAppInfo();
    }

    /**
     * A failed page shows the error footer.
     */
    @Override
    protected void showErrorDialog(Message msg) {
        // In this callback msg.obj carries the request code, not a result.
        if (((Integer) msg.obj).intValue() == CODE_COMMENTS) {
            setFooter(errorFooter);
        }
    }

    private void setFooter(View footer) {
        // Both footers come off first, so at most one is ever on the list.
        removeFooters(this);
        // Only the loading footer sets this; the error footer leaves it false, so retry can put
        // the loading footer back.
        showFooter = footer == footerView;
        if (footer != null) {
            listView.addFooterView(footer, null, false);
        }
    }

    /** Takes the footers off the list. */
    static void removeFooters(ActivityListComments activity) {
        activity.listView.removeFooterView(activity.footerView);
        activity.listView.removeFooterView(activity.errorFooter);
    }

    /** Paging starts again from the first page. */
    static void resetPaging(ActivityListComments activity) {
        activity.hasMore = true;
        activity.loading = false;
    }

    /** Drops the comments shown. */
    static void clearComments(ActivityListComments activity) {
        activity.comments.clear();
        activity.adapter.notifyDataSetChanged();
    }

    /** The loading footer shows while the next page comes. */
    static void showLoadingFooter(ActivityListComments activity) {
        if (!activity.showFooter && activity.hasMore) {
            activity.setFooter(activity.footerView);
        }
    }
}
