package framework.modules.common.model.value;

import calmeTo.Na2t25st.Na2t25st.N2t2tttee.value.ConfigValue;

/**
 * A text config value.
 */
public final class StringValue implements ConfigValue<String> {
}
