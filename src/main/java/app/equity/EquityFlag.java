/*
 * Value object that records whether an equity is enabled, a timestamp and a related equityIds
 * string, and serves as an OrderResult. equals and hashCode both use all four fields, so two flags
 * with the same id but different timestamps are different values.
 */
package app.equity;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public final class EquityFlag implements app.barrage.core.model.OrderResult {
    public final String equityId;
    public final boolean enabled;
    public final long timestamp;
    public final String equityIds;

    public EquityFlag(String equityId, boolean enabled, long timestamp, String equityIds) {
        // Only the two strings are checked for null; enabled and timestamp are primitives.
        Intrinsics.checkNotNullParameter(equityId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityIds, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.equityIds = equityIds;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityIds + ')';
    }

    @Override
    public int hashCode() {
        int result = this.equityId.hashCode() * 31;
        int enabled = this.enabled ? 1 : 0;
        // The boolean counts as 1 or 0, and Long.hashCode folds the high and low 32 bits of the
        // timestamp together, so a timestamp of 5 contributes 5.
        return ((result + enabled) * 31 + Long.hashCode(this.timestamp)) * 31 + this.equityIds.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityFlag)) {
            return false;
        }
        EquityFlag other = (EquityFlag) obj;
        if (!Intrinsics.areEqual(this.equityId, other.equityId)) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        // Timestamps are compared exactly, with no tolerance.
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equityIds, other.equityIds)) {
            return false;
        }
        return true;
    }
}
