/*
 * Parses a string into an IntValue and returns absent rather than throwing when the text is not a
 * valid int, such as "abc" or a number beyond Integer.MAX_VALUE.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class IntConverter implements Converter<String, IntValue> {
    
    public static final IntConverter INSTANCE = new IntConverter();
    
    @Override
    public Optional<IntValue> convert(String input) {
        Integer value = StringsKt.toIntOrNull(input);
        return Optional.fromNullable(value != null ? ValueFactory.ofInt(value.intValue()) : null);
    }
}
