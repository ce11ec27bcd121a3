package app.equity;

import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

import org.json.JSONObject;

public final class EquityHolder {
    /**
     * Gson uses the annotated key rather than the field name, so renaming a field keeps the
     * serialized form the same.
     */
    @com.google.gson.annotations.SerializedName("mWhiteBasedEquity")
    public EquityRecord whiteBasedEquity;
    @com.google.gson.annotations.SerializedName("mTimeBasedEquity")
    public EquityLink timeBasedEquity;
    @com.google.gson.annotations.SerializedName("mFrequencyBasedEquity")
    public EquityTimes frequencyBasedEquity;

    // Decoded at class load; the results are not kept.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final EquityRecord getWhiteBasedEquity() {
        return this.whiteBasedEquity;
    }

    public final void setWhiteBasedEquity(EquityRecord equity) {
        this.whiteBasedEquity = equity;
    }

    public final EquityLink getTimeBasedEquity() {
        return this.timeBasedEquity;
    }

    public final void setTimeBasedEquity(EquityLink equity) {
        this.timeBasedEquity = equity;
    }

    public final EquityTimes getFrequencyBasedEquity() {
        return this.frequencyBasedEquity;
    }

    public final void setFrequencyBasedEquity(EquityTimes equity) {
        this.frequencyBasedEquity = equity;
    }

    // The white-based equity is the base one, and the one beside the time and frequency based ones.
    public final EquityRecord getBaseEquity() {
        return this.whiteBasedEquity;
    }

    /**
     * Returns the same field as getBaseEquity, so the two getters always agree.
     */
    public final EquityRecord getExtraEquity() {
        return this.whiteBasedEquity;
    }

    public final String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            // String.valueOf turns a null part into the text "null" instead of throwing, so every
            // key is still written; values are strings, not nested JSON objects.
            String value = String.valueOf(this.timeBasedEquity);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            value = String.valueOf(this.frequencyBasedEquity);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            value = String.valueOf(this.whiteBasedEquity);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            String result = json.toString();
            // Confirms that json.toString() did not return null before the method returns the text
            // as a non-null String.
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Because toString is the JSON text, logging a holder prints all three parts.
        String result = this.toJsonString();
        return result;
    }

    // Rethrows checked exceptions from JSONObject without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
