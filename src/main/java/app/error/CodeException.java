/*
 * Checked exception built from a numeric code and a message.
 */
package app.error;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class CodeException extends Exception {

    public CodeException(int code, String message) {
        super(message);
    }
}
