package framework.modules.common.model.value;

import calmeTo.Na2t25st.Na2t25st.N2t2tttee.value.ConfigValue;

/**
 * A text config value.
 */
public final class StringValue implements ConfigValue<String> {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
