/*
 * Shows the categories of one category type in a grid. onCreate takes the category type, id and
 * previous page from the intent extras on first launch, or from the saved state on recreation. It
 * then requests the category list, which comes back to onMessage as type 996 JSON and fills the
 * grid or shows the empty view. loadIcon serves cached or default icons and requests missing ones
 * as type 995; their arrival fills IconCache and redraws the grid. onSaveInstanceState writes the
 * same three keys that onCreate restores.
 */
package com.evnelia.market;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.IconCache;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 所有分类
 */
public class ActivityGridCategory extends HttpServiceSupportForActivity {
	/** 分类Id */
	int categoryId;
	/** 列表类型: the grid of category 8 lists topics, which open as recommend lists */
	int listType;
	/** 分类类型 */
	private String categoryType;
	/** 记录上一页 */
	private String fromPage;
	/** 等待画面 */
	private View progressView;
	/** 分类列表 */
	private GridView gridView;
	/**
	 * Shown instead of the grid when parsing yields null or an empty list.
	 */
	private TextView emptyView;
	/** 所有应用分类表适配器 */
	private CategoryGridAdapter gridAdapter;
	PageInfo pageLog;

	/**
	 * 加载图标
	 * 
	 * @param url 地址
	 * @return 图标
	 */
	public final Drawable loadIcon(String url) {
		// An empty URL gets the default icon with no request. A cache miss returns the default now
		// and requests the download; the real icon appears after the 995 reply refreshes the
		// adapter.
		Drawable icon;
		if (TextUtils.isEmpty(url)) {
			icon = IconCache.getInstance().getDefaultIcon(ActivityGridCategory.this);
		} else {
			icon = IconCache.getInstance().getIcon(url).icon;
			if (icon == null) {
				icon = IconCache.getInstance().getDefaultIcon(this);
				ImageLoader.loadIcon(url,
						995, messageHandler);
			}
		}
		return icon;
	}

	@Override
	protected final void onMessage(Message msg) {
		ImageResult result = (ImageResult) msg.obj;
		// The request type tells replies apart: 995 is an icon, 996 is the category list, and any
		// other type is ignored.
		switch (result.type) {
		// 获得图标
		case 995: {
			final byte[] bytes = ((ByteBuffer) result.data).array();
			Bitmap cachedBitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
			if (cachedBitmap == null) {
				break;
			}
			Drawable drawable = new BitmapDrawable(cachedBitmap);
			// Cached under the reply's URL so the next getIcon for that URL hits; the refresh lets
			// the grid pick it up.
			IconCache.getInstance().putIcon(result.url, drawable);
			gridAdapter.notifyDataSetChanged();
		}
			break;
		// 获得所有分类
		case 996: {
			// 解析列表JSON数据
			String jsonText = (String) result.data;
			final ArrayList list = AppDataManager.parseCategories(jsonText,
					categoryId);
			if (list == null || list.size() <= 0) {
				progressView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				// A fresh adapter is built for every list received.
				gridAdapter = new CategoryGridAdapter(this, this, list);
				gridView.setAdapter(gridAdapter);
				progressView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
			}
		}
			break;
		}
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
		// 最初时
		if (savedInstanceState == null) {
			// 获得 Bundle
			Bundle bundle = getIntent().getExtras();
			// 解析 Bundle
			categoryType = (bundle != null) ? bundle
					.getString("category_type") : "";
			// 获得分类ID
			categoryId = (bundle != null) ? bundle.getInt("category_id") : -1;
			// 记录上一页
			fromPage = (bundle != null) ? bundle.getString("fromPage") : "";
		}
		// 启动现存画面
		else {
			categoryType = savedInstanceState
					.getString("category_type");
			categoryId = savedInstanceState.getInt("category_id");
			fromPage = savedInstanceState.getString("fromPage");
		}
		// listType always starts equal to categoryId.
		listType = categoryId;
		setContentView(R.layout.category_grid);
		progressView = findViewById(R.id.fullscreen_loading_indicator);
		gridView = (GridView) findViewById(R.id.category_gridview);
		emptyView = (TextView) findViewById(R.id.category_gridview_empty);
		// 获得所有分类
		ImageLoader.loadCategories(categoryType, messageHandler);
		pageLog = new PageInfo(fromPage);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("category_type", categoryType);
		outState.putInt("category_id", categoryId);
		outState.putString("fromPage", fromPage);
		super.onSaveInstanceState(outState);
	}
}
