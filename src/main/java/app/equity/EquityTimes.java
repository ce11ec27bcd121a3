/*
 * Gson-mapped record of an equity's id, name, a times count and a timesEquityIds string. Unlike
 * the other fields, times is not final, so it can change after construction; equals and hashCode
 * both read it, so a changed count alters both results.
 */
package app.equity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public final class EquityTimes {
    @SerializedName("equityId")
    public final String equityId;
    @SerializedName("equityName")
    public final String equityName;
    /**
     * Because this field is mutable and part of hashCode, an instance changed while stored in a
     * hash-based set or map may no longer be found there.
     */
    @SerializedName("times")
    public int times;
    @SerializedName("timesEquityIds")
    public final String timesEquityIds;

    public EquityTimes(String equityId, String equityName, int times, String timesEquityIds) {
        Intrinsics.checkNotNullParameter(equityId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(equityName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(timesEquityIds, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getTimes() {
        return this.times;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.equityName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.times + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timesEquityIds + ')';
    }

    @Override
    public int hashCode() {
        // Same 31-based mix as the other records; times is added as is, so raising times by 1
        // raises the hash by exactly 31, wrapping on overflow.
        return ((this.equityId.hashCode() * 31 + this.equityName.hashCode()) * 31 + this.times) * 31 + this.timesEquityIds.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EquityTimes)) {
            return false;
        } else {
            EquityTimes other = (EquityTimes) obj;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.equityId, other.equityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.equityName, other.equityName)) {
                return false;
            } else if (this.times != other.times) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.timesEquityIds, other.timesEquityIds)) {
                    return false;
                }
                return true;
            }
        }
    }
}
