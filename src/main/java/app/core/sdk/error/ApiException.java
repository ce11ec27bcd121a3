/*
 * Checked exception holding an integer code and its own message in final fields, read through
 * getCode and getErrorMessage and printed together by toString.
 */
package app.core.sdk.error;

public class ApiException extends Exception {

    public final int code;
    public final String message;

    public ApiException(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return message;
    }

    public String toString(){
        return "code=" + code + ", message=" + message;
    }

}
