/*
 * Fills its area with a solid color, as a rounded rectangle when a radius is set or a full canvas
 * fill otherwise, and can draw a content drawable centered on top. The paint is created lazily the
 * first time a positive radius is applied, and setColor keeps it in step. On each bounds change
 * the base class recomputes the fill rectangle and this class recenters the content.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends BaseShapeDrawable {
    /**
     * May be null, in which case only the fill is drawn.
     */
    public final Drawable content;
    public Paint paint;
    public int color;
    /**
     * When positive, these replace the content's intrinsic size for centering; 0 falls back to it.
     */
    public int contentWidth;
    public int contentHeight;

    public RoundedDrawable(int color) {
        // Color-only drawable with no content.
        this(null, color);
    }

    public RoundedDrawable(Drawable content, int color) {
        this.content = content;
        // With no radius applied yet, paint is null, so this only stores the color.
        setColor(color);
    }
    /**
     * Paint flag 1 enables antialiasing and the paint takes the current color; a non-positive
     * radius leaves radius and paint unchanged.
     */
    public RoundedDrawable applyRadiusType(int radius, int shapeType) {
        super.setRadiusType(radius, shapeType);
        if (this.paint == null && radius > 0) {
            this.paint = new Paint(1);
            this.paint.setColor(this.color);
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Radius becomes positive only through applyRadiusType, which also creates the paint used
        // here.
        if (this.radius > 0) {
            canvas.drawRoundRect(this.bounds, (float) this.radius, (float) this.radius, this.paint);
        } else {
            // Fills the whole canvas within its clip, not just the bounds.
            canvas.drawColor(this.color);
        }
        if (this.content != null) {
            this.content.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        // -1 is the platform's opaque pixel format value.
        return -1;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (this.content != null) {
            int contentWidth;
            int contentHeight;
            // The intrinsic fallback may be -1 for drawables without a size.
            if (this.contentWidth > 0) {
                contentWidth = this.contentWidth;
            } else {
                contentWidth = this.content.getIntrinsicWidth();
            }
            if (this.contentHeight > 0) {
                contentHeight = this.contentHeight;
            } else {
                contentHeight = this.content.getIntrinsicHeight();
            }
            int w = rect.width();
            int h = rect.height();
            // Repositions only when content is strictly smaller on both axes, otherwise it keeps
            // its old bounds. Example: 101x60 bounds and 40x20 content give insets 30 and 20, so
            // odd leftovers round down and the content spans 41x20.
            if (contentWidth < w && contentHeight < h) {
                int wInset = (w - contentWidth) / 2;
                int hInset = (h - contentHeight) / 2;
                this.content.setBounds(rect.left + wInset, rect.top + hInset, rect.right - wInset, rect.bottom - hInset);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    /**
     * Invalidates so the next draw uses the new color.
     */
    public void setColor(int color) {
        this.color = color;
        if (this.paint != null) {
            this.paint.setColor(color);
        }
        invalidateSelf();
    }

    /**
     * Sends base-class calls, including setRadius, through applyRadiusType so the paint gets
     * created.
     */
    @Override
    public BaseShapeDrawable setRadiusType(int radius, int shapeType) {
        applyRadiusType(radius, shapeType);
        return this;
    }
}
