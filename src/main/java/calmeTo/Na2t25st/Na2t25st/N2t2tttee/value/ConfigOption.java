/*
 * Couples a key with a default value and a converter from strings. A subclass maps the key to a
 * raw string, get converts that string, and the default is used when the mapping is null or the
 * conversion yields nothing.
 */
package calmeTo.Na2t25st.Na2t25st.N2t2tttee.value;

import com.google.common.base.MoreObjects;

import sdk.app.core.host.StringDecoder;

public abstract class ConfigOption<ValueType extends ConfigValue<?>> {
    
    public final String key;
    
    public final ValueType defaultValue;
    
    public final Converter<String, ValueType> converter;
    
    public ConfigOption(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }
    
    /**
     * Returning null makes get return defaultValue without calling the converter at all.
     */
    public abstract String mapKey(String key);
    
    public final ValueType get() {
        String mappedKey = mapKey(this.key);
        if (mappedKey == null) {
            return defaultValue;
        }
        // For example, with IntConverter a mapped string that is not a number gives an absent
        // Optional, so or returns the default.
        return converter.convert(mappedKey).or(defaultValue);
    }
    
    @Override
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        String keyLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        toStringHelper.add(keyLabel, key);
        String mappedKeyLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        toStringHelper.add(mappedKeyLabel, mapKey(key));
        String defaultValueLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        toStringHelper.add(defaultValueLabel, defaultValue);
        return toStringHelper.toString();
    }
}
