/*
 * Wraps another drawable and stores a corner width and height for it, with a filled, anti-aliased,
 * dithered paint and an edge paint copied from it. setCornerSize rejects negative sizes, rounds
 * each value down to an even integer and caps the width at the height. It calls invalidateSelf
 * only when the stored size changed.
 */
package org.dorralor.notificationhelper.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import sdk.app.core.host.StringDecoder;

public class RoundedCornerDrawable extends DrawableWrapper {

    static {
        Math.cos(Math.toRadians(45));
    }

    public float mCornerHeight;

    public float mCornerWidth;

    public boolean mSizeClamped = false;

    public final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public final Paint mEdgePaint;

    public RoundedCornerDrawable(Resources resources, Drawable target, float strokeWidth,
                                 float cornerWidth, float cornerHeight) {
        super(target);

        mFillPaint.setStyle(Paint.Style.FILL);

        strokeWidth = Math.round(strokeWidth);

        final RectF cardBounds = new RectF();

        // The copy keeps the fill style and flags, and only anti-aliasing is turned off.
        mEdgePaint = new Paint(mFillPaint);
        mEdgePaint.setAntiAlias(false);

        setCornerSize(cornerWidth, cornerHeight);
    }

    /**
     * Odd results drop by one: 2.6 rounds to 3, then becomes 2, while 3.6 gives 4. A negative odd
     * value has remainder -1, so it stays odd.
     */
    public static int roundToEven(float size) {
        final int roundSize = Math.round(size);
        if (roundSize % 2 == 1) {
            return roundSize - 1;
        }
        return roundSize;
    }

    public void setCornerSize(float cornerWidth, float cornerHeight) {

        if (cornerHeight < 0 || cornerWidth < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Example: width 7.2 and height 5 become 6 and 4, then the width is capped to 4.
        cornerWidth = roundToEven(cornerWidth);
        cornerHeight = roundToEven(cornerHeight);

        // The width never exceeds the height
        if (cornerWidth > cornerHeight) {
            if (!mSizeClamped) {
                mSizeClamped = true;
            }
            cornerWidth = cornerHeight;
        }

        if (mCornerWidth == cornerWidth && mCornerHeight == cornerHeight) {
            return;
        }

        mCornerWidth = cornerWidth;
        mCornerHeight = cornerHeight;

        Math.round(mCornerWidth * 1.5f);

        invalidateSelf();
    }
}
