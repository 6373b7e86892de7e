/*
 * Handles the delete-all button on the download list. It deletes everything only when the
 * downloaded adapter exists and reports itself dirty, and it logs that action with the current tab
 * name. In every other case it shows a toast instead.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.util.GlobalUtil;

final class DeleteAllClickListener implements View.OnClickListener
{
  private ActivityListAppDownload activity;

  DeleteAllClickListener(ActivityListAppDownload activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if ((activity.downloadedAdapter != null) && (activity.downloadedAdapter.isDirty()))
    {
      activity.deleteAll();
      LogReporter.reportSearch(activity.getApplicationContext(), "manageDeleteAll", activity.getCurrentTabName());
      return;
    }
    GlobalUtil.showToast(activity, 2131296586);
  }
}
