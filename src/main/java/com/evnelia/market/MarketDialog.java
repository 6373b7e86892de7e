/*
 * Builds its view in code: a vertical column with the message above a horizontal button bar.
 * Buttons are numbered in the order addButton adds them. Each click calls the listener with that
 * number, then dismisses the dialog.
 */
package com.evnelia.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a message over a row of buttons; each button calls its listener with its index,
 * then closes the dialog.
 */
final class MarketDialog extends Dialog {
    private final LinearLayout contentView;
    private final TextView messageView;
    private final LinearLayout buttonBar;

    MarketDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(activity);
        buttonBar = new LinearLayout(activity);
        contentView.addView(messageView);
        contentView.addView(buttonBar);
        root.addView(contentView);
        setContentView(root);
    }

    void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    void addButton(int textId, final DialogInterface.OnClickListener listener) {
        // The index is fixed when the button is added: the third addButton call passes 2 to its
        // listener.
        final int which = buttonBar.getChildCount();
        Button button = new Button(getContext());
        button.setText(textId);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onClick(MarketDialog.this, which);
                // Dismissed after the listener, so the listener still runs with the dialog open.
                dismiss();
            }
        });
        // Width 0 with weight 1 splits the bar evenly, so two buttons take half each.
        buttonBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    TextView getMessageView() {
        return messageView;
    }

    /**
     * Returns the inner column, not the root layout that was set as the content view.
     */
    View getContentView() {
        return contentView;
    }
}
