/*
 * Builds the settings screen from the setting_preferences XML; each preference reads and writes
 * the default preferences itself, so nothing more happens here.
 */
package com.evnelia.market;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings, kept in the default preferences; clearing the cache goes through
 * model.DialogExPreference.
 */
public class ActivityMenuSetting extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting_preferences);
	}
}
