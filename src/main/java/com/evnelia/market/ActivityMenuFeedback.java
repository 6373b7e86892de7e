/*
 * Sets up the feedback form. The contact field is prefilled from the shared ContactInfoPrefs, and
 * one FeedbackSubmitListener serves both the send and cancel buttons. That listener works from the
 * fields this activity exposes: the drafts, the two inputs, the last submit time, the handler and
 * the FeedbackStore.
 */
package com.evnelia.market;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;

import com.dramenia.util.FeedbackStore;
import com.evnelia.market.provider.ContactInfoPrefs;

/**
 * The feedback form: a message and a contact, the contact kept for the next time.
 */
public class ActivityMenuFeedback extends Activity {
	/** Sequence number of the last feedback sent. */
	static String lastSequenceNum;
	String draftContent;
	String draftContact;
	EditText feedbackContent;
	EditText contactInput;
	long lastSubmitTime;
	Handler handler;
	FeedbackStore dataStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_feedback);
		ContactInfoPrefs contactInfo = ContactInfoPrefs.getInstance(getApplicationContext());
		// The handler belongs to the shared ContactInfoPrefs instance, not to this activity.
		handler = contactInfo.getHandler();
		dataStore = new FeedbackStore(this);
		feedbackContent = (EditText) findViewById(R.id.activity_menu_feedback_messageedittext);
		contactInput = (EditText) findViewById(R.id.activity_menu_feedback_addressedittext);
		// The field stays empty when no contact has been kept.
		if (contactInfo.getContactInfo() != null) {
			contactInput.setText(contactInfo.getContactInfo());
		}
		FeedbackSubmitListener listener = new FeedbackSubmitListener(this);
		// The same listener instance also serves the cancel button below.
		findViewById(R.id.activity_menu_feedback_sendbutton).setOnClickListener(listener);
		findViewById(R.id.activity_menu_feedback_canclebutton).setOnClickListener(listener);
	}
}
