/*
 * Immutable value holding a symbol, an optional market, an integer type and a name. Equality and
 * hashing use all four fields, so two entries built from the same arguments are interchangeable as
 * map keys. The constructor checks only symbol and name for null, and hashCode and equals are
 * written to accept a null market.
 */
package app.equity;

import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

public final class EquityEntry {
    public final String symbol;
    public final String market;
    public final int type;
    public final String name;

    public EquityEntry(String symbol, String market, int type, String name) {
        // Only symbol and name go through a null check; market is stored as given and may be null.
        Intrinsics.checkNotNullParameter(symbol, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.symbol = symbol;
        this.market = market;
        this.type = type;
        this.name = name;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getMarket() {
        return this.market;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * True just for type values 2, 3 and 4; for example 1 or 5 gives false.
     */
    public final boolean isTypeTwoToFour() {
        return this.type == 2 || this.type == 3 || this.type == 4;
    }

    @Override
    public String toString() {
        // Decoded separators alternate with the fields in declaration order, and a closing ')'
        // ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.symbol + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.market + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + ')';
    }

    @Override
    public int hashCode() {
        int result = this.symbol.hashCode();
        // A null market contributes 0, so entries that differ only by one null and one non-null
        // market normally hash apart.
        int marketHash = this.market == null ? 0 : this.market.hashCode();
        // Each field is folded in with a multiplier of 31; int overflow just wraps, which is
        // harmless for a hash.
        result = (result * 31 + marketHash) * 31 + this.type;
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EquityEntry)) {
            return false;
        } else {
            EquityEntry other = (EquityEntry)o;
            // Intrinsics.areEqual is null-safe, so two null markets compare equal when the market
            // check is reached.
            if (!Intrinsics.areEqual(this.symbol, ((EquityEntry)o).symbol)) {
                return false;
            } else if (!Intrinsics.areEqual(this.market, other.market)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
