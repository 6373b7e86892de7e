/*
 * Adapter for a two-column grid of DownloadInfo cells, each showing an icon, a name and a
 * description. The constructor pads an odd list with a placeholder so that every row is full.
 * getView reuses cells through a CategoryItemHolder tag, picks backgrounds and dividers by
 * position, and hides the contents of the placeholder. Icons come from the owning
 * ActivityGridCategory through loadIcon, and taps go to a CategoryClickListener made for each
 * cell.
 */
package com.evnelia.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnelia.market.model.DownloadInfo;

import java.util.ArrayList;

final class CategoryGridAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    final ActivityGridCategory category;

    public CategoryGridAdapter(ActivityGridCategory category, Context context, ArrayList downloadInfos) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, downloadInfos);
        this.category = category;

        // Pad an odd list with an empty cell so the two-column grid stays even
        int count = downloadInfos.size();
        if (count % 2 != 0) {
            DownloadInfo info = new DownloadInfo();
            info.isPlaceholder = true;

            // The placeholder is inserted at the end, so for example 5 entries become 6, which
            // gives three full rows of two.
            insert(info, count);
        }

        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returning false for every position turns off the grid's own item selection. Taps are handled
     * by the listener set on each cell's container instead.
     */
    public final boolean isEnabled(int position) {
        return false;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        View convertView;
        View item = view;
        CategoryItemHolder holder;

        final DownloadInfo info = (DownloadInfo) getItem(position);

        // A null view means there is no recycled cell. A new one is inflated and its child views
        // are kept in a holder, so recycled cells skip findViewById.
        if (item == null) {
            convertView = this.inflater.inflate(R.layout.categories_with_apps_gridview_item, viewGroup, false);
            CategoryItemHolder itemHolder = new CategoryItemHolder();

            itemHolder.container = (RelativeLayout) convertView.findViewById(R.id.category_asset_item);
            itemHolder.icon = (ImageView) convertView.findViewById(R.id.category_item_icon);
            itemHolder.name = (TextView) convertView.findViewById(R.id.category_item_title);
            itemHolder.description = (TextView) convertView.findViewById(R.id.category_item_intro);
            itemHolder.dividerLeft = (ImageView) convertView.findViewById(R.id.category_item_vertialbar_left);
            itemHolder.dividerRight = (ImageView) convertView.findViewById(R.id.category_item_vertialbar_right);

            convertView.setTag(itemHolder);
            holder = itemHolder;
        } else {
            convertView = item;
            holder = (CategoryItemHolder) convertView.getTag();
        }

        // Backgrounds alternate for each row of two: positions 0 and 1 are grey, 2 and 3 white,
        // and 4 and 5 grey again.
        if (position % 4 == 0 || position % 4 == 1) {
            holder.container.setBackgroundResource(R.drawable.list_selector_grey);
        } else {
            holder.container.setBackgroundResource(R.drawable.list_selector_white);
        }

        // A new listener is set on every bind, so a recycled cell never keeps the item from its
        // earlier position.
        holder.container.setOnClickListener(new CategoryClickListener(this, info, position));

        // Even positions are the left column and show only their right divider, and odd positions
        // show only their left one, so a single divider sits between the two cells.
        if (position % 2 == 0) {
            holder.dividerLeft.setVisibility(View.GONE);
            holder.dividerRight.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLeft.setVisibility(View.VISIBLE);
            holder.dividerRight.setVisibility(View.GONE);
        }

        // Both branches set every visibility and the clickable state, because a recycled cell may
        // last have shown the other kind of item.
        if (info.isPlaceholder) {
            holder.container.setClickable(false);
            holder.icon.setVisibility(View.INVISIBLE);
            holder.name.setVisibility(View.INVISIBLE);
            holder.description.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setClickable(true);
            holder.icon.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);

            holder.icon.setImageDrawable(this.category.loadIcon(info.iconUrl));
            holder.name.setText(info.name);
            holder.description.setText(info.description);
        }

        return convertView;
    }
}
