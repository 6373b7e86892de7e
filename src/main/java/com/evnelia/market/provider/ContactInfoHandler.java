package com.evnelia.market.provider;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class ContactInfoHandler extends Handler
{
	private ContactInfoPrefs owner;

	ContactInfoHandler(ContactInfoPrefs paramContactInfoPrefs)
	{
		this.owner = paramContactInfoPrefs;
	}

	/**
	 * Message 5 with a non-empty String obj saves it; the commit fires the owner's listener, which
	 * refreshes its cache. Null or empty values are dropped.
	 */
	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		case 5:
			if (paramMessage.obj != null)
			{
				String str = (String)paramMessage.obj;
				if (!TextUtils.isEmpty(str))
				{
					SharedPreferences.Editor localEditor = this.owner.prefs
							.edit();
					localEditor.putString("user_contactInfo", str);
					localEditor.commit();
				}
			}
			break;
		}
	}
}
