/*
 * Cursor adapter that shows past search keywords as dropdown items and filters them by prefix.
 * Rows come from SearchContract.contentUri with the _id, date and keyword columns, and binding,
 * string conversion and new views all read column index 2 as the keyword. Filtering uses a
 * supplied FilterQueryProvider when one is set, otherwise its own case-insensitive prefix query.
 */
package com.evnelia.market;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evnelia.market.provider.SearchContract;

public final class SearchHistoryAdapter extends CursorAdapter implements Filterable {
	private static final String[] PROJECTION = { "_id", "date", "keyword" };
	private ContentResolver contentResolver;

	public SearchHistoryAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		contentResolver = context.getContentResolver();
	}

	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view).setText(cursor.getString(2));
	}

	public CharSequence convertToString(Cursor cursor) {
		return cursor.getString(2);
	}

	public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
		final TextView view = (TextView) LayoutInflater.from(context).inflate(
				android.R.layout.simple_dropdown_item_1line, viewGroup, false);
		view.setText(cursor.getString(2));
		return view;
	}

	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		if (getFilterQueryProvider() != null) {
			return getFilterQueryProvider().runQuery(constraint);
		}
		final StringBuilder where;
		final String[] args;
		// A null constraint queries with no selection, which returns the whole history.
		if (constraint != null) {
			where = new StringBuilder();
			where.append("UPPER(");
			where.append("keyword");
			where.append(") GLOB ?");
			// Typing "ab" gives the pattern AB*, which matches keywords such as abc or Abd once
			// both sides are upper-cased; in GLOB, * stands for any run of characters.
			args = new String[] { constraint.toString().toUpperCase() + "*" };
		} else {
			where = null;
			args = null;
		}

		// Sorting by date DESC puts the most recent searches first.
		return contentResolver.query(SearchContract.contentUri, PROJECTION,
				where == null ? null : where.toString(), args,
				"date DESC");
	}
}
