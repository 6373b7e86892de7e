/*
 * Waits in the background until the description TextView of ActivityDetailAppInner has a layout.
 * Then, on the UI thread, it hides the expand control when the text takes four lines or fewer. For
 * example, 6 lines keep the control and 4 lines hide it.
 */
package com.evnelia.market;

import android.os.AsyncTask;
import android.view.View;

final class DetailDescriptionTask extends AsyncTask {

    private ActivityDetailAppInner activity;

    DetailDescriptionTask(ActivityDetailAppInner activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] parameters) {
        // Wait until the description text has been laid out
        while (this.activity.descriptionView.getLayout() == null) {
        }
        return null;
    }

    protected final void onPostExecute(Object object) {
        if (this.activity.descriptionView.getLineCount() > 4) {
            return;
        }
        this.activity.expandView.setVisibility(View.GONE);
    }
}
