/*
 * Base TabActivity that applies the screen-lock orientation preference, creates the shared
 * AppDataManager and a TabActivityMessageHandler, and builds a network error dialog with id 50000.
 * The orientation is applied in both onCreate and onResume, so a changed preference takes effect
 * when the activity comes back to the front. Subclasses override handleMessage; the base version
 * does nothing.
 */
package com.evnelia.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.evnelia.market.data.AppDataManager;

public class HttpServiceSupportForTabActivity extends TabActivity
{
  Integer pendingCode;
  protected AppDataManager dataManager;
  protected Handler uiHandler;

  protected void showNetworkErrorDialog()
  {
    try
    {
      // Any exception from showDialog is caught and printed, so it never reaches the caller.
      showDialog(50000);
      return;
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
  }

  protected void handleMessage(Message msg)
  {
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // When checkbox_screen_lock is true the activity is pinned to portrait; otherwise the user's
    // rotation setting decides.
    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkbox_screen_lock", false))
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    else
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    this.dataManager = AppDataManager.getInstance(this);
    this.uiHandler = new TabActivityMessageHandler(this);
  }

  protected Dialog onCreateDialog(int id)
  {
    AlertDialog dialog;
    switch (id)
    {
    case 50000:
      // inside a tab host the dialog has to be attached to the parent activity
      Activity host = getParent();
      // Falls back to this activity when it is not hosted inside a tab container.
      if (host == null)
        host = this;
      // The positive button goes to TabConfirmOnClickListener and the negative to
      // KillProcessTabListener, both given this activity.
      dialog = new AlertDialog.Builder(host).setIcon(17301543).setTitle(2131296374).setMessage(2131296375).setPositiveButton(2131296384, new TabConfirmOnClickListener(this)).setNegativeButton(2131296378, new KillProcessTabListener(this)).create();
      break;
    default:
      dialog = null;
      break;
    }
    return dialog;
  }

  protected void onResume()
  {
    super.onResume();

    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkbox_screen_lock", false))
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    else
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
  }
}
