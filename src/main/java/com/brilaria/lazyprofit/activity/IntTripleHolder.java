/*
 * Immutable holder that hands three fixed Integer values to SegmentRange's getters; each getter
 * unboxes its field, so a null field throws NullPointerException when read.
 */
package com.brilaria.lazyprofit.activity;

import app.bootstrap.core.SegmentRange;

/**
 * @description: 对应SegmentRange 接口的start end step
 */
public final class IntTripleHolder implements SegmentRange {
    public final Integer end;
    public final Integer start;
    public final Integer step;

    /**
     * Arguments arrive in end, start, step order, which differs from the getter order, so callers
     * must pass them in exactly this order.
     */
    public IntTripleHolder(Integer end, Integer start, Integer step) {
        this.end = end;
        this.start = start;
        this.step = step;
    }


    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getStep() {
        return step;
    }


}
