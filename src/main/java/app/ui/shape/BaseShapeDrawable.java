/*
 * Base drawable that keeps a float rectangle derived from its bounds for subclasses to draw into.
 * The shape type chosen with setRadiusType decides how onBoundsChange builds that rectangle:
 * pushed past the bottom or top edge by the radius, or shrunk on every side by inset.
 */
package app.ui.shape;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class BaseShapeDrawable extends Drawable {
    /**
     * Stays 0 until setRadiusType receives a positive value.
     */
    public int radius;
    public int inset;
    public RectF bounds;
    /**
     * 0, or any value other than -1 and -2, selects the inset layout.
     */
    public int shapeType = 0;

    public BaseShapeDrawable() {
        this.bounds = new RectF();
    }

    /**
     * Uses shape type 0, the inset layout.
     */
    public BaseShapeDrawable setRadius(int radius) {
        setRadiusType(radius, 0);
        return this;
    }

    // -1 extends the bottom edge by the radius, -2 extends the top edge; otherwise all sides are inset
    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        switch (this.shapeType) {
            case -1:
                // Example: bounds 0,0,100,50 with radius 8 give 0,0,100,58, so the bottom corners
                // fall outside the bounds and only the top looks rounded.
                this.bounds.set((float) rect.left, (float) rect.top, (float) rect.right, (float) (rect.bottom + this.radius));
                return;
            case -2:
                this.bounds.set((float) rect.left, (float) (rect.top - this.radius), (float) rect.right, (float) rect.bottom);
                return;
            default:
                // Inset 0 leaves the rectangle equal to the bounds; inset 4 on 0,0,100,50 gives
                // 4,4,96,46.
                this.bounds.set((float) (rect.left + this.inset), (float) (rect.top + this.inset), (float) (rect.right - this.inset), (float) (rect.bottom - this.inset));
                return;
        }
    }

    /**
     * Zero or negative radius changes nothing, and a change here does not recompute the rectangle
     * until the next bounds change.
     */
    public BaseShapeDrawable setRadiusType(int radius, int shapeType) {
        if (radius > 0) {
            this.radius = radius;
            this.shapeType = shapeType;
        }
        return this;
    }
}
