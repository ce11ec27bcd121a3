package app.equity;

import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

public final class EquityRecord {
    public final String ownerId;
    public final String bookName;
    public final String venue;
    public final String account;
    /**
     * Not final: setTimestamp may change it later, and it takes part in equals and hashCode.
     */
    public long timestamp;
    public final String label;
    /**
     * Not final either; setCount changes it and it feeds equals and hashCode.
     */
    public int count;
    public final String memo;

    public EquityRecord(String ownerId, String bookName, String venue, String account, long timestamp, String label, int count, String memo) {
        // Each of the six string parameters is checked, so unlike EquityEntry no field here is
        // ever null after construction.
        Intrinsics.checkNotNullParameter(ownerId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bookName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(venue, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(account, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(memo, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ownerId = ownerId;
        this.bookName = bookName;
        this.venue = venue;
        this.account = account;
        this.timestamp = timestamp;
        this.label = label;
        this.count = count;
        this.memo = memo;
    }

    // The owner (the equity's channel) and the remark (its ids, kept in the memo), as the channel resolver reads them.
    public final String getOwnerId() {
        return ownerId;
    }

    /**
     * Returns the memo field, the same value getMemo returns.
     */
    public final String getRemark() {
        return memo;
    }

    public final String getVenue() {
        return this.venue;
    }

    public final String getAccount() {
        return this.account;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A new timestamp changes hashCode, so remove the record from any hash set or map key position
     * first and reinsert it afterwards.
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        // A new count changes equality and hash the same way setTimestamp does.
        this.count = count;
    }

    public final String getMemo() {
        return this.memo;
    }

    @Override
    public String toString() {
        // The fields appear in declaration order from ownerId to memo, between decoded separators,
        // followed by ')'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ownerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bookName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.venue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.account + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.memo + ')';
    }

    @Override
    public int hashCode() {
        int result = this.ownerId.hashCode();
        // Two fold steps on one line: bookName is folded in, then venue, each with a multiplier of
        // 31.
        result = (result * 31 + this.bookName.hashCode()) * 31 + this.venue.hashCode();
        result = result * 31 + this.account.hashCode();
        // Long.hashCode XORs the high and low 32 bits; for example a timestamp of 2^32 + 1 gives 1
        // ^ 1 = 0.
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + this.label.hashCode();
        // count is added directly as an int, with no extra mixing.
        result = result * 31 + this.count;
        result = result * 31 + this.memo.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EquityRecord)) {
            return false;
        } else {
            EquityRecord other = (EquityRecord)o;
            // Fields are compared in declaration order and the first mismatch returns false;
            // timestamp and count use != because they are primitives.
            if (!Intrinsics.areEqual(this.ownerId, ((EquityRecord)o).ownerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookName, other.bookName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.venue, other.venue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.account, other.account)) {
                return false;
            } else if (this.timestamp != other.timestamp) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            } else if (this.count != other.count) {
                return false;
            } else if (!Intrinsics.areEqual(this.memo, other.memo)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
