/*
 * Guide screen that pages through a ViewFlipper with horizontal flings. onTouchEvent passes every
 * touch to the GestureDetector, which calls back into onFling. A left fling of more than 70 px
 * advances a page and, past the last page, closes the guide. A right fling of more than 70 px
 * steps back, and the counter is clamped at 0. currentPage is static, so onCreate resets it on
 * each new instance.
 */
package com.evnelia.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * 指导画面
 */
public class ActivityGuide extends Activity implements
		GestureDetector.OnGestureListener {
	/** 指导画面 */
	private ViewFlipper flipper;
	/** 指当前页数游标 */
	private static int currentPage = 0;
	/** 手势侦测 */
	private GestureDetector gestureDetector;

	/**
	 * 返回到主画面 (the main screen started the guide and lies under it)
	 */
	private final void returnToMain() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentPage = 0;
		setContentView(R.layout.introduction_activity);
		/* 手势侦测 */
		gestureDetector = new GestureDetector(this);
		// 指导画面
		flipper = (ViewFlipper) findViewById(R.id.viewflipper_introduction);
		// 设置焦点改变监听器
		flipper.setOnFocusChangeListener(new GuideFocusListener(this));
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent ev1, MotionEvent ev2, float velocityX, float velocityY) {
		// 手指左滑
		if (ev1.getX() - ev2.getX() > 70) {
			// Pages 0 and 1 advance; on page 2 the guide finishes instead.
			if (currentPage < 2) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_left_out));
				// 向左滑动
				flipper.showNext();
			} else {
				currentPage = 0;
				returnToMain();
			}
			currentPage++;
			return true;
		}
		// 手指右滑
		else if (ev1.getX() - ev2.getX() < -70) {
			if (currentPage > 0) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_right_out));
				// 向右滑动
				flipper.showPrevious();
			}
			// Decrement then clamp, so a right fling on the first page leaves the counter at 0.
			if (--currentPage < 0) {
				currentPage = 0;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下后退键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back leaves the guide for the main screen under it.
			returnToMain();
		}
		// The back key is also passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// Returns whether the detector consumed the event.
		return gestureDetector.onTouchEvent(evt);
	}
}
