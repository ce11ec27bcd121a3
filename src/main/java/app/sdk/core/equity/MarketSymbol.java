package app.sdk.core.equity;

/** The pay channel ChannelMatcher picks for a goods code: the bound goods id, the pay mode (1..5) and its label. */
public final class MarketSymbol {
    public final String code;
    public final String goodsId;
    public final int mode;
    public final String label;

    public MarketSymbol(String code, String goodsId, int mode, String label) {
        this.code = code;
        this.goodsId = goodsId;
        this.mode = mode;
        this.label = label;
    }

    /**
     * Only the mode has a getter; the other fields are read directly.
     */
    public int getMode() {
        return mode;
    }
}
