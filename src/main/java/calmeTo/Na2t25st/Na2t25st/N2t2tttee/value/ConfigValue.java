package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

/**
 * Defines a type of a value.
 */
public interface ConfigValue<S> {
}
