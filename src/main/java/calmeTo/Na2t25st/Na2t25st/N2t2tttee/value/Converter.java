package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import com.google.common.base.Optional;

/**
 * A convertor between 2 types of values.
 */
public interface Converter<F, T extends ConfigValue<?>> {
    Optional<T> convert(F input);
}
