package app.serial.json;

import app.serial.json.annotations.JsonField;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Writes an object as JSON through Gson; a field carrying {@link JsonField} is written under that name
 * (Gson's own SerializedName still comes first).
 */
public final class JsonEncoder {
    /**
     * Built once per encoder and reused for every encode call.
     */
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonField name = field.getAnnotation(JsonField.class);
        // Without the annotation the Java field name is used, so renaming a field changes its JSON
        // key.
        return name != null ? name.value() : field.getName();
    }).create();

    public final String encode(Object value) {
        return gson.toJson(value);
    }
}
