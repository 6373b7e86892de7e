/*
 * Opens ActivityDetailScreenshot for the tapped gallery item. It passes the wrapped index, the app
 * id, the screenshot count and the detail's screenshot URLs as extras, then queues a log event
 * built from the activity's from value.
 */
package com.evnelia.market;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;

final class DetailScreenshotClickListener implements AdapterView.OnItemClickListener {

    private ActivityDetailAppInner activity;

    DetailScreenshotClickListener(ActivityDetailAppInner activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ActivityDetailScreenshot.class);
        // The modulo maps the endless gallery index
        // into range, e.g. 13 with 5 screenshots gives 3.
        intent.putExtra("position", position % this.activity.galleryAdapter.getScreenshotCount());
        intent.putExtra("id", this.activity.appId);
        intent.putExtra("count", this.activity.galleryAdapter.getScreenshotCount());
        intent.putExtra("snapshotUrls", this.activity.appDetail.screenshotUrls);
        this.activity.startActivity(intent);
        // The log event is queued through the application context after the new screen has been
        // started.
        LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.detailScreenshotJson(this.activity.from));
    }
}
