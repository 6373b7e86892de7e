package com.evnelia.market;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadItemViewHolder
{
  ImageView icon;
  ProgressBar progress;
  TextView size;
  TextView speed;
  TextView percent;
  TextView status;
  TextView title;
}
