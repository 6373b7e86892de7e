/*
 * Handles messages for a ContactInfoPrefs owner. A message with what 5 and a non-empty String
 * object is stored under the contact-info key, and any other message is ignored.
 */
package com.evnelia.market.provider;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class ContactInfoHandler extends Handler
{
	private ContactInfoPrefs owner;

	ContactInfoHandler(ContactInfoPrefs owner)
	{
		this.owner = owner;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 5:
			if (message.obj != null)
			{
				String contactInfo = (String)message.obj;
				if (!TextUtils.isEmpty(contactInfo))
				{
					SharedPreferences.Editor editor = this.owner.prefs
							.edit();
					editor.putString("user_contactInfo", contactInfo);
					// commit writes synchronously. The owner has registered as listener on this
					// same preferences object, so its cached value is refreshed afterwards.
					editor.commit();
				}
			}
			break;
		}
	}
}
