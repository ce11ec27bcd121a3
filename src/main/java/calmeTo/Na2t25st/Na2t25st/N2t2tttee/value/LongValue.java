/*
 * Immutable wrapper for a long configuration value. Two instances are equal when their numbers
 * match, and Long.hashCode folds the 64 bits into an int so equal values hash alike. toString
 * appends the number and a closing parenthesis to a prefix.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import sdk.app.core.host.StringDecoder;

public final class LongValue implements ConfigValue<Long> {
    
    public final long value;
    
    public LongValue(long value) {
        this.value = value;
    }
    
    public Long getValue() {
        return value;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LongValue)) return false;
        LongValue other = (LongValue) obj;
        return value == other.value;
    }
    
    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
    
    @Override
    public String toString() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefix + value + ")";
    }
}
