/*
 * Builds each comment row from a Comment as parseComments makes it: the author through author(),
 * the time as yyyy-MM-dd HH:mm, the body, and one inflated reply line per nested reply.
 */
package com.evnelia.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnelia.market.model.Comment;
import com.evnelia.market.util.DateUtil;
import com.evnelia.market.util.StringUtil;

import java.util.List;

/**
 * The rows of ActivityListComments: a comment's author (or "anonymous"), time and text, and its
 * replies below it.
 */
final class CommentsAdapter extends ArrayAdapter<Comment> {
    private final LayoutInflater inflater;

    CommentsAdapter(ActivityListComments activity, List<Comment> comments) {
        super(activity, 0, comments);
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused whole, so every view below is reset for the new comment.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.comment_list_item, parent, false);
        Comment comment = getItem(position);
        ((TextView) row.findViewById(R.id.author)).setText(author(comment));
        ((TextView) row.findViewById(R.id.time)).setText(DateUtil.formatMillis(comment.time, "yyyy-MM-dd HH:mm"));
        ((TextView) row.findViewById(R.id.comment_body)).setText(comment.body);
        LinearLayout replies = (LinearLayout) row.findViewById(R.id.reply_container);
        // Needed because a recycled row still holds the previous comment's reply lines.
        replies.removeAllViews();
        for (Comment reply : comment.replies) {
            TextView view = (TextView) inflater.inflate(R.layout.reply_comment_list_item, replies, false);
            view.setText(getContext().getString(R.string.label_reply, author(reply), reply.body));
            replies.addView(view);
        }
        // Hidden when there are no replies, so the empty container takes no space.
        replies.setVisibility(comment.replies.isEmpty() ? View.GONE : View.VISIBLE);
        return row;
    }

    private String author(Comment comment) {
        // An empty author, which parseComment gives when the JSON has none, shows as the anonymous
        // label.
        return StringUtil.isEmpty(comment.author) ? getContext().getString(R.string.anonymous) : comment.author;
    }
}
