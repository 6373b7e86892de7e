/*
 * Themed dialog with a title, a scrolling message, positive and negative buttons, and contact,
 * feedback and custom views. The setters only store text and callbacks in fields, and onCreate
 * copies them into the views. Title, message and buttons must therefore be set before the dialog
 * is first created. Both buttons route to onClick, which runs the matching callback and then
 * dismisses. The view getters return null until onCreate has run.
 */
package com.evnelia.market;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnelia.market.util.DeviceUtil;

import java.lang.reflect.Method;

public final class MessageDialog extends Dialog implements View.OnClickListener {
	private Button positiveButton;
	private CharSequence positiveText;
	private ActionCallback positiveListener;
	private Button negativeButton;
	private CharSequence negativeText;
	private DialogCallback negativeListener;
	private CharSequence messageText;
	private CharSequence titleText;
	private ScrollView scrollView;
	private TextView titleView;
	private TextView contactView;
	private TextView feedbackView;
	private View customView;

	public MessageDialog(Context context) {
		// The style resource id is passed straight to Dialog.
		super(context, 2131361802);
	}

	public final ScrollView getScrollView() {
		return this.scrollView;
	}

	/**
	 * The label is resolved from the string resource right away. A null listener makes the button
	 * only dismiss.
	 */
	public final MessageDialog setPositiveButton(int id, ActionCallback listener) {
		this.positiveText = this.getContext().getString(id);
		this.positiveListener = listener;
		return this;
	}

	public final MessageDialog setNegativeButton(int id, DialogCallback listener) {
		this.negativeText = this.getContext().getString(id);
		this.negativeListener = listener;
		return this;
	}

	/**
	 * The text is read only in onCreate, so setting it later does not change a dialog that is
	 * already built.
	 */
	public final void setMessage(CharSequence text) {
		this.messageText = text;
	}

	public final TextView getTitleView() {
		return this.titleView;
	}

	public final TextView getContactView() {
		return this.contactView;
	}

	public final TextView getFeedbackView() {
		return this.feedbackView;
	}

	public final Button getNegativeButton() {
		return this.negativeButton;
	}

	public final View getCustomView() {
		return this.customView;
	}

	/**
	 * The callback runs before dismiss. Clicks on views with other ids do nothing.
	 */
	public final void onClick(final View view) {
		switch (view.getId()) {
			case android.R.id.button1:
				if (this.positiveListener != null) {
					this.positiveListener.execute();
				}
				this.dismiss();
				break;

			case android.R.id.button2:
				if (this.negativeListener != null) {
					this.negativeListener.onCancel();
				}
				this.dismiss();
				break;
		}
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903081);
		this.scrollView = (ScrollView) this.findViewById(2131427504);
		// Runs only on SDK versions above 3. Any failure is swallowed, so the dialog still builds
		// with the default scrollbar behaviour.
		if (DeviceUtil.getSdkVersion() > 3) {
			// Looked up by reflection so the call is skipped where the method is missing
			try {
				Method method = this.scrollView.getClass().getMethod("setScrollbarFadingEnabled", Boolean.TYPE);
				method.invoke(this.scrollView, true);
			} catch (Exception ex) {
			}
		}
		this.titleView = (TextView) this.findViewById(android.R.id.title);
		this.contactView = (TextView) this.findViewById(2131427506);
		this.feedbackView = (TextView) this.findViewById(2131427505);
		// If setTitle was never called, titleText is null and the title shows empty.
		this.titleView.setText(this.titleText);
		((TextView) this.findViewById(android.R.id.message)).setText(this.messageText);
		this.positiveButton = (Button) this.findViewById(android.R.id.button1);
		this.positiveButton.setText(this.positiveText);
		this.positiveButton.setOnClickListener(this);
		this.negativeButton = (Button) this.findViewById(android.R.id.button2);
		this.negativeButton.setText(this.negativeText);
		this.negativeButton.setOnClickListener(this);
		this.customView = this.findViewById(2131427507);
	}

	/**
	 * This override only stores the text for onCreate and does not call Dialog's own setTitle.
	 */
	public final void setTitle(CharSequence title) {
		this.titleText = title;
	}
}
