/*
 * A frame layout that inflates one layout resource into itself and is toggled by show and hide.
 * Because it is clickable, it consumes taps while visible, so views underneath don't receive them.
 */
package com.brilaria.lazyprofit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.bootstrap.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WhiteProgressBar extends FrameLayout {
    public final void show() {
        this.setTag(null);
        // 0 is View.VISIBLE; the tag is also cleared on each show.
        this.setVisibility(0);
    }

    public final void hide() {
        // 8 is View.GONE, so the bar gives up its layout space too.
        this.setVisibility(8);
    }

    public WhiteProgressBar(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes but makes the three-argument constructor receive
        // defStyleAttr 0.
        this(context, attributeSet, 0, 4, null);
    }

    public WhiteProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(ResourceIds.resIdPrimary, this);
        this.setClickable(true);
    }

    // Bits of the mask select which arguments fall back to their defaults
    public WhiteProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
