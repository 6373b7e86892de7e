/*
 * Shows one app's detail tab inside its ActivityDetailApp host. onCreate first fills the header
 * from the host's current app, then asks the data manager for the full detail and for related
 * apps. onMessage routes every reply by its code. A detail reply replaces appDetail, tells the
 * host, redraws the header and starts one image request per screenshot. Replies coded SCREENSHOT
 * plus an index fill that slot of screenshots, and related-app icons find their ImageView through
 * the package-name tag set when each cell was built.
 */
package com.evnelia.market;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.StringUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail tab of ActivityDetailApp: the app's icon and info, its description (four lines, and
 * all of them after "more"), its screenshots and the apps related to it.
 */
public class ActivityDetailAppInner extends HttpServiceSupportForActivity {
    /**
     * Reply codes given to the requests and read back as result.type in onMessage; they must stay
     * below SCREENSHOT, because every code from 1000 up is taken as a screenshot index.
     */
    static final int DETAIL = 1;
    static final int RELATIVE = 2;
    static final int RELATIVE_ICON = 3;
    /** A screenshot's reply code is this plus its index. */
    static final int SCREENSHOT = 1000;

    TextView descriptionView;
    View expandView;
    /** The screenshots (null until one arrives); null when the app has none. */
    List screenshots;
    DetailGalleryAdapter galleryAdapter;
    int appId;
    AppInfo appDetail;
    PageInfo from;
    View moreView;
    PageInfo pageLog;
    private ActivityDetailApp host;
    private Gallery gallery;
    LinearLayout leftColumn;
    LinearLayout rightColumn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_info_gallery);
        // getParent is cast without a check, so this tab only works inside an ActivityDetailApp;
        // its current app fills the header until the detail reply arrives.
        host = (ActivityDetailApp) getParent();
        appDetail = host.currentApp;
        appId = appDetail.appId;
        String fromUrl = getIntent().getStringExtra("from");
        // A missing "from" extra gives an empty PageInfo rather than null.
        from = fromUrl == null ? new PageInfo() : PageInfo.parse(fromUrl);
        pageLog = host.getAppId();
        descriptionView = (TextView) findViewById(R.id.description);
        expandView = findViewById(R.id.detail_more);
        expandView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Lifts the line limit and hides the link; showInfo makes the link visible again
                // when the detail reply redraws the description.
                descriptionView.setMaxLines(Integer.MAX_VALUE);
                expandView.setVisibility(View.GONE);
                LogService.enqueueLog(getApplicationContext(), LogEvents.detailMoreDescriptionJson(pageLog));
            }
        });
        moreView = findViewById(R.id.detail_recommend_more);
        leftColumn = (LinearLayout) findViewById(R.id.left_content_layout);
        rightColumn = (LinearLayout) findViewById(R.id.right_content_layout);
        findViewById(R.id.back).setOnClickListener(new DetailCloseListener(host));
        findViewById(R.id.share).setOnClickListener(new DetailOpenClickListener(host));
        galleryAdapter = new DetailGalleryAdapter(this, this);
        gallery = (Gallery) findViewById(R.id.screen_gallery);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemSelectedListener(new DetailGalleryPageListener(this, (TextView) findViewById(R.id.image_indicator)));
        gallery.setOnItemClickListener(new DetailScreenshotClickListener(this));
        // showInfo runs before the requests go out, so the header shows the host's data at once,
        // and it runs again when the detail reply arrives.
        showInfo();
        // Both requests go out together and their replies may come in either order; onMessage
        // handles each on its own.
        dataManager.request("detail?id=" + appId, DETAIL, messageHandler, false);
        dataManager.request("relative?id=" + appId, RELATIVE, messageHandler, false);
    }

    /**
     * Shows the app's header (icon, name, size, version, rating) and its description.
     */
    private void showInfo() {
        RelativeLayout header = (RelativeLayout) findViewById(R.id.asset_detail_layout);
        ((TextView) findViewById(R.id.asset_info_title)).setText(appDetail.label);
        ((TextView) findViewById(R.id.size)).setText(getString(R.string.size_text, Formatter.formatFileSize(this, appDetail.minVersion)));
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version_text, appDetail.publisher == null ? "" : appDetail.publisher));
        ((TextView) findViewById(R.id.downloads)).setText(getString(R.string.downlods, appDetail.progress));
        showRating(appDetail.price, appDetail.maxSdk);
        ImageView icon = (ImageView) header.findViewById(R.id.thumbnail);
        // An empty package name skips the cache lookup and the download, so the default icon
        // stays.
        Drawable cached = StringUtil.isEmpty(appDetail.packageName) ? null : IconCache.getIcon(appDetail.packageName).icon;
        icon.setImageDrawable(cached != null ? cached : IconCache.getDefaultIcon(this));
        // The download result goes to DetailIconLoadHandler, not to onMessage, and it is only
        // started when the cache missed.
        if (cached == null && !StringUtil.isEmpty(appDetail.packageName)) {
            // The icon's reply carries appId, so a reply for another app shows nowhere.
            ImageLoader.loadScreenshot(appDetail.packageName, 99, appId, new DetailIconLoadHandler(this, appDetail, header));
        }
        if (appDetail.introduction != null) {
            descriptionView.setText(appDetail.introduction);
            expandView.setVisibility(View.VISIBLE);
            // Posting queues the task on the view, so it runs after this call returns and the new
            // text is already set.
            descriptionView.post(new Runnable() {
                public void run() {
                    new DetailDescriptionTask(ActivityDetailAppInner.this).execute();
                }
            });
        }
    }

    /**
     * showInfo passes appDetail.price as the rating and appDetail.maxSdk as the count.
     */
    void showRating(float rating, int ratingCount) {
        ((RatingBar) findViewById(R.id.rating)).setRating(rating);
        ((TextView) findViewById(R.id.rating_number)).setText(getString(R.string.ratings_, ratingCount));
    }

    /**
     * One screenshot a page of the gallery, which wraps around; "none" when the app has none.
     */
    private void showScreenshots() {
        String[] urls = appDetail.screenshotUrls;
        // With a null or empty URL array the method shows the empty text, hides the gallery and
        // indicator, and returns before screenshots is touched.
        boolean none = urls == null || urls.length == 0;
        findViewById(R.id.list_empty_text).setVisibility(none ? View.VISIBLE : View.GONE);
        gallery.setVisibility(none ? View.GONE : View.VISIBLE);
        findViewById(R.id.image_indicator).setVisibility(none ? View.GONE : View.VISIBLE);
        if (none) {
            return;
        }
        // One null slot per URL lets the reply coded SCREENSHOT plus i fill slot i, in whatever
        // order the images arrive.
        screenshots = new ArrayList();
        for (int i = 0; i < urls.length; i++) {
            screenshots.add(null);
            // Each screenshot gets its own code: three URLs are requested as 1000, 1001 and 1002.
            new ImageLoader(this).requestImage(urls[i], SCREENSHOT + i, messageHandler);
        }
        galleryAdapter.setScreenshotCount(urls.length);
        galleryAdapter.notifyDataSetChanged();
        // Starts far from both ends so the wrapping gallery can be swiped either way; the position
        // is rounded down to a multiple of the count. For example, middle is 1073741823, which
        // with 3 screenshots stays 1073741823 and with 4 becomes 1073741820.
        int middle = Integer.MAX_VALUE / 2;
        gallery.setSelection(middle - middle % urls.length);
    }

    /**
     * The first four related apps, two a row; "more" adds the others (ExpandItemsClickListener).
     */
    private void showRelativeApps(ArrayList apps) {
        // The loading indicator goes away whatever the reply holds; an empty list hides the whole
        // related section.
        findViewById(R.id.relative_app_gallery_loading_indicator).setVisibility(View.GONE);
        if (apps.isEmpty()) {
            findViewById(R.id.recommend_app_layout).setVisibility(View.GONE);
            return;
        }
        // At most four cells; even indexes go left and odd ones go right, so apps 0 and 2 are in
        // the left column and apps 1 and 3 in the right.
        for (int i = 0; i < apps.size() && i < 4; i++) {
            View cell = relativeAppCell(this, (AppInfo) apps.get(i), i);
            (i % 2 == 0 ? leftColumn : rightColumn).addView(cell);
        }
        // The last cell of each column hides its divider; a column is empty when only one app
        // came, hence the child-count check.
        for (LinearLayout column : new LinearLayout[] {leftColumn, rightColumn}) {
            if (column.getChildCount() > 0) {
                column.getChildAt(column.getChildCount() - 1).findViewById(R.id.cut_off_line).setVisibility(View.GONE);
            }
        }
        // The link shows only past four apps, but its listener is set either way and is given the
        // full list and its size.
        moreView.setVisibility(apps.size() > 4 ? View.VISIBLE : View.GONE);
        moreView.setOnClickListener(new ExpandItemsClickListener(this, apps.size(), leftColumn, apps, rightColumn));
    }

    /**
     * One related app's cell: icon, name and downloads; a tap opens its detail.
     */
    static View relativeAppCell(ActivityDetailAppInner activity, AppInfo app, int position) {
        View cell = LayoutInflater.from(activity).inflate(R.layout.relative_app_item_view, null);
        ((TextView) cell.findViewById(R.id.app_name)).setText(app.label);
        ((TextView) cell.findViewById(R.id.app_count)).setText(activity.getString(R.string.downlods, app.progress));
        ImageView icon = (ImageView) cell.findViewById(R.id.app_icon);
        // onMessage finds this view with findViewWithTag(result.url), so the icon only lands here
        // if the reply's url equals this package name.
        icon.setTag(app.packageName);
        Drawable cached = IconCache.getIcon(app.packageName).icon;
        icon.setImageDrawable(cached != null ? cached : IconCache.getDefaultIcon(activity));
        if (cached == null) {
            // Every uncached cell sends a request; the reply is cached and placed by onMessage
            // under RELATIVE_ICON.
            ImageLoader.loadIcon(app.packageName, RELATIVE_ICON, activity.messageHandler);
        }
        cell.setOnClickListener(new RelativeAppClickListener(activity, app, position));
        return cell;
    }

    @Override
    protected void onMessage(Message msg) {
        ImageResult result = (ImageResult) msg.obj;
        // DETAIL and RELATIVE replies carry JSON strings; every other code carries image bytes in
        // a ByteBuffer.
        if (result.type == DETAIL) {
            AppInfo app = dataManager.parseAppDetail((String) result.data);
            // A detail reply that fails to parse is dropped, and the header keeps the host's data.
            if (app == null) {
                return;
            }
            appDetail = app;
            // The host hears of the new app before the header is redrawn and the screenshots
            // requested from it.
            host.onDetailLoaded(app);
            showInfo();
            // Each detail reply starts a new round of screenshot requests and replaces screenshots
            // with fresh null slots.
            showScreenshots();
        } else if (result.type == RELATIVE) {
            ArrayList apps = dataManager.parseAppList((String) result.data, "apps");
            if (apps != null) {
                showRelativeApps(apps);
            }
        } else {
            // The buffer's whole backing array is decoded, starting at offset 0.
            byte[] bytes = ((ByteBuffer) result.data).array();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Bytes that do not decode are ignored, so the default icon or empty slot stays.
            if (bitmap == null) {
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            if (result.type == RELATIVE_ICON) {
                // The reply's url is the package name the cell was tagged with, so it is also the
                // icon's key in the cache.
                IconCache.putIcon(result.url, drawable);
                for (LinearLayout column : new LinearLayout[] {leftColumn, rightColumn}) {
                    View icon = column.findViewWithTag(result.url);
                    if (icon != null) {
                        ((ImageView) icon).setImageDrawable(drawable);
                    }
                }
            } else if (screenshots != null && result.type - SCREENSHOT < screenshots.size()) {
                // result.type minus SCREENSHOT is the slot index; the size check above drops any
                // index past the current list, such as one left over from an earlier round with
                // more screenshots.
                screenshots.set(result.type - SCREENSHOT, drawable);
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }
}
