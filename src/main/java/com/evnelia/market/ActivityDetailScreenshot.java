/*
 * Full-screen viewer for one item's screenshots. onCreate reads the start position, item id, count
 * and URL list from the launching intent, and closes at once when the id or count is unusable. It
 * then asks ImageLoader for every screenshot, tagging each request with its index, and builds one
 * indicator dot per screenshot. Each reply arrives in onMessage, which decodes and stores it in
 * the screenshots slot for that index. The loading view gives way to the gallery only when the
 * image for the start position arrives. onDestroy recycles the decoded bitmaps.
 */
package com.evnelia.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnelia.market.net.ImageResult;
import com.evnelia.market.widget.SlowSpeedGallery;

import java.nio.ByteBuffer;

/**
 * 应用详情截图
 */
public class ActivityDetailScreenshot extends HttpServiceSupportForActivity {
	/** 位置游标 */
	int position, count;
	/** 应用ID */
	private int itemId;
	/** 应用所有长截图地址 */
	private String[] snapshotUrls;
	/**
	 * One slot per screenshot, indexed by request type minus baseIndex; a slot stays null until
	 * its image arrives.
	 */
	Drawable[] screenshots;
	/**
	 * Background for the indicator dot at the current position; unselectedDrawable is used for
	 * every other dot.
	 */
	Drawable selectedDrawable;
	Drawable unselectedDrawable;
	/** 基础索引 */
	private final int baseIndex = 0;
	/** 截图位置指示器 */
	LinearLayout indicatorLayout;
	/** 长截图浏览 */
	private SlowSpeedGallery gallery;
	/** 加载中画面 */
	private View loadingView;
	private ScreenshotAdapter galleryAdapter;

	/**
	 * 显示加载中画面
	 * 
	 * @param isLoading 加载中
	 */
	private final void showLoading(boolean isLoading) {
		if (isLoading) {
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}
			if (gallery != null) {
				gallery.setVisibility(View.GONE);
			}
			if (indicatorLayout != null) {
				indicatorLayout.setVisibility(View.GONE);
			}
		} else {
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			if (gallery != null) {
				gallery.setVisibility(View.VISIBLE);
			}
			if (indicatorLayout != null) {
				indicatorLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 消息处理
	 */
	@Override
	protected final void onMessage(Message msg) {
		ImageResult result = (ImageResult) msg.obj;
		// 指定ID
		final int slot = result.type;
		// 字符数组
		final byte[] bytes = ((ByteBuffer) result.data).array();
		// 生成Bitmap
		Bitmap bitmap = BitmapFactory
				.decodeByteArray(bytes, 0, bytes.length);
		// Undecodable bytes leave the slot null; no further handling follows for that image.
		if (bitmap == null) {
			return;
		}
		// Landscape images are turned to portrait, so an 800x480 bitmap is stored as 480x800.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			// Bitmap旋转90度
			Matrix matrix = new Matrix();
			matrix.setRotate(90);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		screenshots[slot - baseIndex] = drawable;
		// Only the reply for the start position selects it and ends the loading state; other
		// replies just fill their slots.
		if (slot - baseIndex == position) {
			gallery.setSelection(position);
			showLoading(false);
		}
		// 截图画廊未显示
		if (gallery.getVisibility() != View.VISIBLE) {
			return;
		}
		galleryAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理搜索
	 */
	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 窗口全屏注释掉即可
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.asset_info_screenshort_full);
		// 获得启动该Activity的Intent
		Intent intent = getIntent();
		// 获取指定位置
		position = intent.getIntExtra("position", 0);
		// 获取选择应用Id
		itemId = intent.getIntExtra("id", -1);
		// 获取应用所有长截图数目
		count = intent.getIntExtra("count", 0);
		// 获取应用所有长截图地址
		snapshotUrls = intent.getStringArrayExtra("snapshotUrls");
		// A missing id gives -1 and a missing count gives 0; returning here keeps the code below
		// from touching views or the URL array.
		if (itemId == -1 || count <= 0) {
			finish();
			return;
		}
		screenshots = new Drawable[count - baseIndex];
		unselectedDrawable = getResources().getDrawable(
				R.drawable.screenshot_pos);
		selectedDrawable = getResources().getDrawable(
				R.drawable.screenshot_pos_focused);
		gallery = (SlowSpeedGallery) findViewById(R.id.screen_gallery);
		loadingView = findViewById(R.id.fullscreen_loading_indicator);
		// 设置适配器
		galleryAdapter = new ScreenshotAdapter(this, this);
		gallery.setAdapter(galleryAdapter);
		// 设置选择监听器
		gallery.setOnItemSelectedListener(new ScreenshotSelectedListener(this));
		indicatorLayout = (LinearLayout) findViewById(R.id.image_indicator);
		// The request type is the index plus baseIndex, so onMessage maps it back: with baseIndex
		// 0, screenshot 2 comes back as type 2 into screenshots[2].
		for (int i = 0; i < count; i++) {
			// 加载长截图
			ImageLoader.loadScreenshot(snapshotUrls[i - baseIndex], i + baseIndex, itemId,
					messageHandler);
			ImageView indicator = new ImageView(this);
			if (i - baseIndex != position) {
				indicator.setBackgroundDrawable(unselectedDrawable);
			} else {
				indicator.setBackgroundDrawable(selectedDrawable);
			}
			// android.widget.LinearLayout.LayoutParams(width,height)
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 0, 5, 0);
			indicator.setLayoutParams(lp);
			indicatorLayout.addView(indicator);
		}
		// Start hidden behind the loading view until the start-position image arrives.
		showLoading(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 释放图片内存
		if (screenshots == null) {
			return;
		}
		// Recycles every decoded bitmap; the caught Throwable keeps one failing recycle from
		// skipping the rest.
		for (Drawable drawable : screenshots) {
			if (drawable == null) {
				continue;
			}
			if (drawable instanceof BitmapDrawable) {
				BitmapDrawable b = (BitmapDrawable) drawable;
				try {
					b.getBitmap().recycle();
				} catch (Throwable e) {
				}
			}
		}
	}
}
