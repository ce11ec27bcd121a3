package app.serial.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name a field is written under by {@link app.serial.json.JsonEncoder}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonField {
    // Must stay RUNTIME-retained: the encoder reads it by reflection while writing.
    String value();
}
