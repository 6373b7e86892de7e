/*
 * Backs the download list. Each AppInfo row shows an icon, a label, the total size, a progress bar
 * with a percent, and pause/continue and cancel buttons. Both buttons share one
 * DownloadButtonClickListener and carry the row position as their tag. Whether the pause button
 * appears is fixed once, from the SD card state when the adapter is built.
 */
package com.evnelia.market;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;

import java.util.ArrayList;

/**
 * 表示下载列表适配器的类
 */
final class DownloadListAdapter extends ArrayAdapter {
    private ActivityListAppDownload activity;

    /**
     * 下载按钮点击监听器
     */
    private DownloadButtonClickListener clickListener;
    private LayoutInflater inflater;
    private String pauseText;
    private String continueText;
    private boolean showPauseButton;
    private String sizeLabel;

    public DownloadListAdapter(ActivityListAppDownload activity, Context context, ArrayList items) {
        super(context, 0, items);
        this.activity = activity;
        // layout_inflater yields the LayoutInflater that inflates every new row.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.clickListener = new DownloadButtonClickListener(activity);
        this.pauseText = context.getString(R.string.btn_pause);
        this.continueText = context.getString(R.string.btn_continue);
        this.sizeLabel = context.getString(R.string.size);
        // This is checked only here, so a card mounted or removed later does not change the pause
        // button until a new adapter is built.
        if (GlobalUtil.isSdCardMounted()) {
            this.showPauseButton = true;
        } else {
            this.showPauseButton = false;
        }

    }

    public final long getItemId(int position) {
        // Row ids are the app's appId, not the position.
        return ((AppInfo) this.getItem(position)).appId;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        DownloadItemViewHolder holder;
        View itemView;
        // A null convertView means a fresh row: inflate it, find each child view once and keep
        // them in a holder tag. Recycled rows reuse that holder.
        if (convertView == null) {
            itemView = this.inflater.inflate(R.layout.downloading_item, parent, false);
            holder = new DownloadItemViewHolder();
            holder.icon = (ImageView) itemView.findViewById(2131427391);
            holder.title = (TextView) itemView.findViewById(2131427438);
            holder.size = (TextView) itemView.findViewById(2131427393);
            holder.progress = (ProgressBar) itemView.findViewById(2131427368);
            holder.percent = (TextView) itemView.findViewById(2131427369);
            holder.pauseButton = (TextView) itemView.findViewById(2131427510);
            holder.pauseButton.setOnClickListener(this.clickListener);
            holder.cancelButton = (TextView) itemView.findViewById(2131427511);
            holder.cancelButton.setOnClickListener(this.clickListener);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (DownloadItemViewHolder) convertView.getTag();
        }

        // Odd positions get the grey selector and even ones the white, so position 0 is white and
        // 1 is grey.
        if (position % 2 != 0) {
            itemView.setBackgroundResource(R.drawable.list_selector_grey);
        } else {
            itemView.setBackgroundResource(R.drawable.list_selector_white);
        }

        AppInfo app = (AppInfo) this.getItem(position);
        holder.icon.setImageDrawable(this.activity.loadIcon(app.packageName));
        holder.title.setText(app.label);
        // minVersion is the total byte count here and fileSize the bytes done, as the percent
        // below uses them.
        holder.size.setText(this.sizeLabel + Formatter.formatFileSize(this.getContext(), app.minVersion));
        // Tags are set again on each bind because a recycled row may have held another position.
        holder.cancelButton.setTag(position);
        if (this.showPauseButton) {
            holder.pauseButton.setTag(position);
            // A running download (192) offers pause; any other status offers continue.
            if (app.versionCode == Downloads.STATUS_RUNNING) {
                holder.pauseButton.setText(this.pauseText);
            } else {
                holder.pauseButton.setText(this.continueText);
            }
        } else {
            // Without a mounted card the pause button is hidden and only cancel remains.
            holder.pauseButton.setVisibility(View.GONE);
        }

        int percent;
        // A total of zero or less gives 0 percent, which also avoids dividing by zero.
        if (app.minVersion <= 0) {
            percent = 0;
        } else {
            // 100L makes the product a long before dividing, e.g. 512000 of 2048000 bytes gives
            // 51200000 / 2048000 = 25.
            percent = (int) (100L * app.fileSize / app.minVersion);
        }

        holder.percent.setText(percent + "%");
        holder.progress.setProgress(percent);
        return itemView;
    }
}
