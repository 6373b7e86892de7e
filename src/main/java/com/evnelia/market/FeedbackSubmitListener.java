/*
 * Click handler for the feedback screen's two buttons, told apart by view id. The submit button
 * validates the typed content and contact, inserts the feedback into the activity's dataStore with
 * the submit time and handler, and then closes the screen. The other known button closes the
 * screen without saving. Any other id does nothing.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.Toast;

import com.evnelia.market.util.StringUtil;

final class FeedbackSubmitListener implements View.OnClickListener
{
  private ActivityMenuFeedback activity;

  FeedbackSubmitListener(ActivityMenuFeedback activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    switch (view.getId()) {
    case 2131427494:
      activity.draftContent = activity.feedbackContent.getText().toString();
      activity.draftContact = activity.contactInput.getText().toString();
      // Empty content shows a toast and keeps the screen open.
      if (activity.draftContent.length() == 0) {
        activity.draftContent = "";
        Toast.makeText(activity, activity.getText(2131296579).toString(), 50).show();
        return;
      }
      // An empty contact is allowed; a filled-in contact must match at least one of the five
      // checked formats, otherwise the screen stays open.
      if ((!StringUtil.isEmpty(activity.draftContact)) && (!StringUtil.isEmail(activity.draftContact)) && (!StringUtil.isMobile(activity.draftContact)) && (!StringUtil.isQQ(activity.draftContact)) && (!StringUtil.isMsn(activity.draftContact))) {
        Toast.makeText(activity, activity.getText(R.string.mail_address_invalid).toString(), 50).show();
        return;
      }
      activity.lastSubmitTime = System.currentTimeMillis();
      Toast.makeText(activity, activity.getText(2131296301), 100).show();
      // The sequence number returned by insert is kept in a static field, so it is shared across
      // instances.
      ActivityMenuFeedback.lastSequenceNum = activity.dataStore.insert(9999, 2, activity.lastSubmitTime, activity.draftContact, activity.draftContent, 0L, 0L, 0L, "", activity.handler);
      break;
    case 2131427495:
      break;
    default:
      return;
    }
    activity.finish();
  }
}
