/*
 * Works the same way as IntConverter but for long: text that is not a valid long, such as "1.5",
 * yields an absent Optional instead of an exception.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class LongConverter implements Converter<String, LongValue> {
    
    public static final LongConverter INSTANCE = new LongConverter();
    
    public Optional<LongValue> convert(String input) {
        Long value = StringsKt.toLongOrNull(input);
        return Optional.fromNullable(value != null ? ValueFactory.ofLong(value.longValue()) : null);
    }
}
