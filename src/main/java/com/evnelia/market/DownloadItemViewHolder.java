/*
 * Holds the views of one download row: icon, progress bar, size, percent, title, and the pause and
 * cancel buttons.
 */
package com.evnelia.market;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadItemViewHolder
{
  ImageView icon;
  ProgressBar progress;
  TextView size;
  TextView pauseButton;
  TextView percent;
  TextView cancelButton;
  TextView title;
}
