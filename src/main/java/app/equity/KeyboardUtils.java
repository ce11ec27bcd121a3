package app.equity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import sdk.app.core.host.StringDecoder;

public final class KeyboardUtils implements EquityProfile {
    /**
     * All ten fields are final and non-null once any constructor has finished.
     */
    public final String code;
    public final String label;
    public final String region;
    public final String sector;
    public final String ticker;
    public final String exchange;
    public final String isin;
    public final String cusip;
    public final String sedol;
    public final String figi;

    public KeyboardUtils(String code, String label, String region, String sector, String ticker, String exchange, String isin, String cusip, String sedol, String figi) {
        // Every argument is checked, so passing null straight to this constructor throws instead
        // of storing it.
        Intrinsics.checkNotNullParameter(code, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(region, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(sector, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(ticker, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(exchange, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(isin, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cusip, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(sedol, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(figi, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.code = code;
        this.label = label;
        this.region = region;
        this.sector = sector;
        this.ticker = ticker;
        this.exchange = exchange;
        this.isin = isin;
        this.cusip = cusip;
        this.sedol = sedol;
        this.figi = figi;
    }

    // Each bit set in mask replaces the matching argument with an empty string.
    public KeyboardUtils(String code, String label, String region, String sector, String ticker, String exchange, String isin, String cusip, String sedol, String figi, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : label, (mask & 4) != 0 ? "" : region, (mask & 8) != 0 ? "" : sector, (mask & 16) != 0 ? "" : ticker, (mask & 32) != 0 ? "" : exchange, (mask & 64) != 0 ? "" : isin, (mask & 128) != 0 ? "" : cusip, (mask & 256) != 0 ? "" : sedol, (mask & 512) != 0 ? "" : figi);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getSector() {
        return this.sector;
    }

    public final String getLabel() {
        return this.label;
    }

    // A WeChat pay order as the pay helper reads it: code is the app id and label the key it signs with.
    @Override
    public final String getAppId() {
        // The profile's app id is the code field, unchanged.
        return this.code;
    }

    @Override
    public final String getApiKey() {
        // The profile's api key is the label field, unchanged.
        return this.label;
    }

    @Override
    public String toString() {
        // Ten fields from code to figi, in declaration order, between decoded separators, then
        // ')'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.region + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sector + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ticker + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.exchange + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isin + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cusip + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sedol + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.figi + ')';
    }

    @Override
    public int hashCode() {
        // Folds all ten hashes with a multiplier of 31; no null guards are needed because the
        // constructor rules out null fields.
        int result = this.code.hashCode();
        result = (result * 31 + this.label.hashCode()) * 31 + this.region.hashCode();
        result = result * 31 + this.sector.hashCode();
        result = result * 31 + this.ticker.hashCode();
        result = result * 31 + this.exchange.hashCode();
        result = result * 31 + this.isin.hashCode();
        result = result * 31 + this.cusip.hashCode();
        result = result * 31 + this.sedol.hashCode();
        result = result * 31 + this.figi.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof KeyboardUtils)) {
            return false;
        } else {
            KeyboardUtils other = (KeyboardUtils)o;
            // Compares the ten fields in declaration order and returns false at the first
            // mismatch.
            if (!Intrinsics.areEqual(this.code, ((KeyboardUtils)o).code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.region, other.region)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sector, other.sector)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ticker, other.ticker)) {
                return false;
            } else if (!Intrinsics.areEqual(this.exchange, other.exchange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isin, other.isin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cusip, other.cusip)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sedol, other.sedol)) {
                return false;
            } else if (!Intrinsics.areEqual(this.figi, other.figi)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds an instance whose ten fields are all the empty string.
     */
    public KeyboardUtils() {
        // 1023 is 2^10 - 1, so all ten bits are set and every null is replaced with "" before the
        // checks. Two instances built this way are therefore equal and share one hash.
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 1023, (DefaultConstructorMarker)null);
    }
}
