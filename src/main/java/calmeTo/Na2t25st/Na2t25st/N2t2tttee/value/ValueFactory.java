/*
 * Static factory that builds a new IntValue or LongValue on every call; both converters use it.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

public final class ValueFactory {
    
    public static final IntValue ofInt(int value) {
        return new IntValue(value);
    }
    
    public static final LongValue ofLong(long value) {
        return new LongValue(value);
    }
}
