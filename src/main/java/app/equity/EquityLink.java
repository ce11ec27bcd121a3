/*
 * Immutable record of an equity's id, display name, end time and equityIds string, read from or
 * written to JSON by Gson under the key names in its annotations, and exposed as an EquityWindow.
 * Two links are equal only when all four fields are equal, and hashCode mixes the same four
 * fields.
 */
package app.equity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public final class EquityLink implements app.core.bootstrap.equity.EquityWindow {
    /**
     * Gson uses these key names instead of the Java field names, so renaming a field leaves the
     * JSON format unchanged, while changing a key string changes the key Gson reads and writes.
     */
    @SerializedName("equityId")
    public final String equityId;
    @SerializedName("equityName")
    public final String equityName;
    @SerializedName("endTime")
    public final long endTime;
    @SerializedName("equityIds")
    public final String equityIds;

    public EquityLink(String equityId, String equityName, long endTime, String equityIds) {
        Intrinsics.checkNotNullParameter(equityId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityIds, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.endTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityIds + ')';
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower halves of endTime, so 4294967297 (2^32 + 1)
        // contributes 0, the same as an endTime of 0.
        return ((this.equityId.hashCode() * 31 + this.equityName.hashCode()) * 31 + Long.hashCode(this.endTime)) * 31 + this.equityIds.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityLink)) {
            return false;
        }
        EquityLink other = (EquityLink) obj;
        if (!Intrinsics.areEqual(this.equityId, other.equityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equityName, other.equityName)) {
            return false;
        }
        if (this.endTime != other.endTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equityIds, other.equityIds)) {
            return false;
        }
        return true;
    }
}
