/*
 * Keeps a process-wide cached copy of the user's contact info, taken from the default shared
 * preferences. The single instance registers itself as a change listener, so every write to the
 * key refreshes the cached field, including writes its handler makes on message 5. Callers send
 * messages to getHandler to store a value and read it back with getContactInfo.
 */
package com.evnelia.market.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.util.HashMap;

public final class ContactInfoPrefs
implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Maps preference keys to type codes. Keys not found here are ignored by
	 * onSharedPreferenceChanged.
	 */
	private static final HashMap keyTypes = new HashMap();
	private static ContactInfoPrefs instance = null;
	private final Context context;
	final SharedPreferences prefs;
	private Handler handler = new ContactInfoHandler(this);
	private String contactInfo;

	private ContactInfoPrefs(Context context)
	{
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
		this.contactInfo = this.prefs.getString("user_contactInfo", null);
	}

	/**
	 * The first call creates the instance with its context, and later calls ignore their argument.
	 */
	public static ContactInfoPrefs getInstance(Context context)
	{
		if (instance == null)
			instance = new ContactInfoPrefs(context);
		return instance;
	}

	public final Handler getHandler()
	{
		return this.handler;
	}

	public final String getContactInfo()
	{
		return this.contactInfo;
	}

	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		Integer type = (Integer)keyTypes.get(key);
		if (type == null)
			return;
		switch (type.intValue())
		{
		default:
			return;
		// Type 1 is the contact-info key. Rereading it keeps the cache equal to the stored value,
		// or null if the key was removed.
		case 1:
			this.contactInfo = this.prefs.getString("user_contactInfo", null);
		}
	}

	static
	{
		keyTypes.put("user_contactInfo", Integer.valueOf(1));
	}
}
