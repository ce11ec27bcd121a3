/*
 * Immutable wrapper for an int configuration value. Equality compares only the wrapped number, and
 * the hash is the number itself, so equal values always hash alike. toString appends the number
 * and a closing parenthesis to a prefix.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import sdk.app.core.host.StringDecoder;

public final class IntValue implements ConfigValue<Integer> {
    
    public final int value;
    
    public IntValue(int value) {
        this.value = value;
    }
    
    public Integer getValue() {
        return value;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IntValue)) return false;
        IntValue other = (IntValue) obj;
        return value == other.value;
    }
    
    @Override
    public int hashCode() {
        return value;
    }
    
    @Override
    public String toString() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefix + value + ")";
    }
}
