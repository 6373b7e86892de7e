/*
 * A Gallery that passes a quarter of the horizontal fling speed on to Gallery's own fling
 * handling; vertical speed is unchanged.
 */
package com.evnelia.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A gallery whose fling is damped, so that one fling pages about one screenshot.
 */
public class SlowSpeedGallery extends Gallery {

    public SlowSpeedGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A 2000 px/s horizontal fling is handled as 500 px/s.
        return super.onFling(e1, e2, velocityX / 4, velocityY);
    }
}
