package com.evnelia.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.evnelia.market.data.AppDataManager;

public class HttpServiceSupportForTabActivity extends TabActivity
{
  Integer pendingCode;
  protected AppDataManager settingsManager;
  protected Handler uiHandler;

  protected void showNetworkErrorDialog()
  {
    try
    {
      showDialog(50000);
      return;
    }
    catch (Exception localException)
    {
        localException.printStackTrace();
    }
  }

  protected void handleMessage(Message paramMessage)
  {
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);

    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkbox_screen_lock", false))
      setRequestedOrientation(1);
    else
      setRequestedOrientation(2);
    this.settingsManager = AppDataManager.getInstance(this);
    this.uiHandler = new TabActivityMessageHandler(this);
  }

  protected Dialog onCreateDialog(int paramInt)
  {
    AlertDialog localAlertDialog;
    switch (paramInt)
    {
    case 50000:
      // inside a tab host the dialog has to be attached to the parent activity
      Activity localActivity = getParent();
      if (localActivity == null)
        localActivity = this;
      localAlertDialog = new AlertDialog.Builder(localActivity).setIcon(17301543).setTitle(2131296374).setMessage(2131296375).setPositiveButton(2131296384, new TabConfirmOnClickListener(this)).setNegativeButton(2131296378, new KillProcessTabListener(this)).create();
      break;
    default:
      localAlertDialog = null;
      break;
    }
    return localAlertDialog;
  }

  protected void onResume()
  {
    super.onResume();

    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkbox_screen_lock", false))
      setRequestedOrientation(1);
    else
      setRequestedOrientation(2);
  }
}
