/*
 * Action run when a report or feedback is submitted from the detail screen's MessageDialog. For
 * the download_error report type it first retries the download. It then stamps the submit time and
 * posts the dialog to the activity's handler as message 222. Finally it logs the event as an error
 * report or as feedback, depending on the report type.
 */
package com.evnelia.market;

import android.os.Message;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;

final class DetailDownloadCallback
  implements ActionCallback
{
  private MessageDialog editor;
  private ActivityDetailApp activity;

  DetailDownloadCallback(ActivityDetailApp activity, MessageDialog editor)
  {
    this.activity = activity;
    this.editor = editor;
  }

  @Override
  public final void execute()
  {
    if (this.activity.reportType.equals("download_error"))
      this.activity.downloadButton.performClick();
    this.activity.lastReportTime = System.currentTimeMillis();
    Message message = Message.obtain();
    message.obj = this.editor;
    // DetailMessageHandler routes code 222 to submitReport, passing msg.obj as the dialog.
    message.what = 222;
    this.activity.messageHandler.sendMessage(message);
    // Both download_error and install_error count as error reports; any other type is logged as
    // feedback.
    if ((this.activity.reportType.equals("download_error")) || (this.activity.reportType.equals("install_error")))
      LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.detailSubmitReportErrorJson(this.activity.getAppId()));
    else
      LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.detailSubmitFeedbackJson(this.activity.getAppId()));
  }
}
