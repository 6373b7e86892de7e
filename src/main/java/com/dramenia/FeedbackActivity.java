/*
 * Lists the feedback records kept by FeedbackStore and keeps that list current. onResume and every
 * "postFeedbackFinished" broadcast call refresh, which reloads the store into the static records
 * list and rebuilds a two-column adapter. The submit button opens ActivityMenuFeedback to write a
 * new feedback. The menu opens a dialog whose detail button is relabelled to delete and handled by
 * ClearDialogClickListener, with a dismiss listener that refreshes afterwards. The static current
 * field lets handleNewReply show an alert on the live screen from outside; onCreate sets it and
 * onDestroy drops it.
 */
package com.dramenia;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dramenia.model.FeedbackRecord;
import com.dramenia.model.FeedbackStatus;
import com.dramenia.util.FeedbackStore;
import com.dramenia.util.JsonUtil;
import com.evnelia.market.ActivityMenuFeedback;
import com.evnelia.market.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The feedback conversations sent from this device, refreshed when a post finishes; writes a new
 * one through the feedback form, and clears them all from the menu.
 */
public class FeedbackActivity extends ListActivity {
    /**
     * Other code reads the records through this static field. Each refresh assigns a newly loaded
     * list, so a reference taken before a refresh still points at the old list.
     */
    public static List records = new ArrayList();
    /**
     * The instance that handleNewReply draws on. It is null before any onCreate, and again once
     * the last created instance is destroyed.
     */
    private static FeedbackActivity current;

    /**
     * Any broadcast that matches the filter set in onCreate reloads the list, so a post that
     * finishes while this screen is open shows its new state at once.
     */
    private final BroadcastReceiver postReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_analyse_feedback_conversations);
        findViewById(R.id.umeng_analyse_imgBtn_submitFb).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(FeedbackActivity.this, ActivityMenuFeedback.class));
            }
        });
        IntentFilter filter = new IntentFilter("postFeedbackFinished");
        // The overload that takes flags exists from API 26 and marks the receiver as not exported,
        // so only this app's broadcasts reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(postReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(postReceiver, filter);
        }
        // A newer instance overwrites an older one here, so alerts always go to the screen created
        // last.
        current = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that were written while another screen, such
        // as the feedback form, was in front.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate. The identity check keeps a newer instance's
        // reference when an older instance is destroyed after it.
        unregisterReceiver(postReceiver);
        if (current == this) {
            current = null;
        }
    }

    /** Shows the kept records: each one's first message, and its state or the date of its last. */
    final void refresh() {
        // Rows keep the order that FeedbackStore.load returns.
        records = FeedbackStore.load(this);
        List rows = new ArrayList();
        for (Object each : records) {
            FeedbackRecord record = (FeedbackRecord) each;
            Map row = new HashMap();
            row.put("preview", record.firstMessage.content);
            // A sending or failed record shows its status word. Any other record shows its last
            // message's date in JsonUtil.DATE_FORMAT, or an empty string when that message had a
            // missing or unparsable datetime.
            row.put("state", record.status == FeedbackStatus.PureSending ? getString(R.string.UMFbList_ListItem_State_Sending)
                    : record.status == FeedbackStatus.PureFail ? getString(R.string.UMFbList_ListItem_State_Fail)
                    : record.lastMessage.date == null ? "" : new SimpleDateFormat(JsonUtil.DATE_FORMAT, Locale.US).format(record.lastMessage.date));
            rows.add(row);
        }
        // The key and view arrays pair up by position: "preview" fills the preview view and
        // "state" fills the state-or-date view.
        setListAdapter(new SimpleAdapter(this, rows, R.layout.umeng_analyse_feedback_conversations_item,
                new String[] {"preview", "state"}, new int[] {R.id.umeng_analyse_feedbackpreview, R.id.umeng_analyse_state_or_date}));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // There is one item, with id 1. onOptionsItemSelected does not look at which item was
        // chosen, so any selection opens the delete dialog.
        menu.add(0, 1, 0, R.string.UMDeleteThread);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This reuses the reply alert. Its detail button is relabelled to the delete text and
        // handled by ClearDialogClickListener, while the exit button still only dismisses the
        // dialog.
        AlertDialog dialog = alert(getString(R.string.UMDeleteFeedback));
        ((Button) dialog.findViewById(R.id.umeng_analyse_see_detail_btn)).setText(R.string.UMDeleteThread);
        dialog.findViewById(R.id.umeng_analyse_see_detail_btn).setOnClickListener(new ClearDialogClickListener(dialog));
        // However the dialog closes, the list reloads from the store, so cleared records disappear
        // from it.
        dialog.setOnDismissListener(dismissed -> refresh());
        return true;
    }

    /** A dialog of the new-reply layout with the given title; its exit button closes it. */
    private AlertDialog alert(String title) {
        // The view is inflated without a parent because the dialog owns it. Callers find the
        // detail button through the returned dialog, which works because show() has already
        // attached the view.
        View view = LayoutInflater.from(this).inflate(R.layout.umeng_analyse_new_reply_alert_dialog, null);
        ((TextView) view.findViewById(R.id.umeng_analyse_new_reply_alert_title)).setText(title);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        view.findViewById(R.id.umeng_analyse_exitBtn).setOnClickListener(new DismissDialogClickListener(dialog));
        return dialog;
    }

    /** Tells of a developer's reply on the conversations screen, if it shows. */
    static void handleNewReply(String content) {
        // Nothing is shown when no conversations screen exists. Otherwise the reply text becomes
        // the dialog's title, and both of its buttons just dismiss it.
        if (current != null) {
            AlertDialog dialog = current.alert(content);
            dialog.findViewById(R.id.umeng_analyse_see_detail_btn).setOnClickListener(new DismissDialogClickListener(dialog));
        }
    }
}
