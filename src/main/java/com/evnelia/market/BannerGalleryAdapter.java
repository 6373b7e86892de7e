/*
 * Supplies the banner images of ActivityListApp's bannerApps to a Gallery and wraps positions
 * around that list so scrolling never ends. Each view shows the drawable the activity returns for
 * an app's package name. The image is stretched to a fixed width, computed once in the
 * constructor, and its height keeps the image's aspect ratio.
 */
package com.evnelia.market;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.DeviceUtil;

public final class BannerGalleryAdapter extends BaseAdapter {
	private ActivityListApp activity;
	private Context context;
	private int itemWidth;

	public BannerGalleryAdapter(ActivityListApp activity, Context context) {
		this.activity = activity;
		this.context = context;

		float density = DeviceUtil.getDensity(this.context);
		Rect screenSize = DeviceUtil.getScreenRect(this.context);
		// Half the shorter screen side minus 4 dp: on a 480x800 screen at density 1.5 this gives
		// 240 - 6 = 234 pixels.
		this.itemWidth = (Math.min(screenSize.right, screenSize.bottom) / 2 - (int) (4.0f * density));
	}

	// lets the gallery scroll around the banners endlessly
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup container) {
		ImageView imageView = null;
		// Position 7 with three banners maps to banner 1, so the huge count from getCount keeps
		// cycling through the same list.
		int index = position % this.activity.bannerApps.size();
		AppInfo appEntry = (AppInfo) this.activity.bannerApps.get(index);

		// A recycled view is reused by casting it to ImageView, so this adapter must only ever
		// hand out ImageViews.
		if (convertView != null) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(this.context);
		}
		Drawable drawable = this.activity.getBannerDrawable(appEntry.packageName);
		imageView.setImageDrawable(drawable);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Height is scaled by the same ratio as width: a 600x200 drawable at a width of 234 gets a
		// height of 78.
		int newHeight = (int) ((float) this.itemWidth
				/ drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());

		imageView.setLayoutParams(new Gallery.LayoutParams(this.itemWidth,
				newHeight));

		return imageView;
	}
}
