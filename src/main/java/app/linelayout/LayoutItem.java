/*
 * Read-only accessors for item sizes, limits, flex factors, order and spacing, plus two setters;
 * extending Parcelable lets implementations be written to a Parcel.
 */
package app.linelayout;

import android.os.Parcelable;

public interface LayoutItem extends Parcelable {
    int getWidth();
    int getHeight();
    float getFlexShrink();
    float getFlexBasisPercent();
    float getFlexGrow();
    int getMinWidth();
    int getMaxWidth();
    int getMaxHeight();
    int getSpan();
    int getAlignSelf();
    int getMinHeight();
    int getOrder();
    boolean isWrapBefore();
    void setSpanSize(int spanSize);
    void setIndex(int index);
    int getStartSpacing();
    int getEndSpacing();
}
