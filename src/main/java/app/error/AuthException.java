/*
 * Checked exception that carries only a message, for authentication failures.
 */
package app.error;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
