/*
 * Shows the display-icons dialog and, as soon as it is created, stores false under
 * show_display_icons_dialog. Its two buttons get listener objects built with this activity;
 * pressing back instead stores true under checkbox_display_icons and finishes.
 */
package com.evnelia.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.evnelia.market.util.PrefsUtil;
import com.evnelia.market.util.PreferenceUtil;

public class ActivityWarningShowIcon extends Activity {

	private Button okButton;
	private Button cancelButton;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_showicon);
		PrefsUtil.putBooleanSetting(this, "show_display_icons_dialog", false);
		okButton = (Button)findViewById(R.id.show_icon_btn_left);
		cancelButton = (Button)findViewById(R.id.show_icon_btn_right);
		okButton.setOnClickListener(new ShowIconOkListener(this));
		cancelButton.setOnClickListener(new ShowIconCancelListener(this));
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		PreferenceUtil.putBoolean(this, "checkbox_display_icons", true);
    		finish();
    	}
		// Every key, the back key included after finish, is still passed to the superclass.
		return super.onKeyDown(keyCode, event);
	}
}
