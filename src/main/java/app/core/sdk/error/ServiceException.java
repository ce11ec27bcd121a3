/*
 * Checked exception with a public mutable code and message, built from raw values, an ErrorCode,
 * or an ApiException. getMessage is overridden to return the stored message.
 */
package app.core.sdk.error;

import speech.asr.realtime.exception.ErrorCode;

public class ServiceException extends Exception {

    public int code;
    public String message;

    public ServiceException(int code, String msg){
        this.code = code;
        this.message = msg;
    }

    public ServiceException(ErrorCode errorCode) {
        // The enum's ordinal becomes the code and its constant name the message, so reordering
        // ErrorCode constants changes the codes.
        this(errorCode.ordinal(), errorCode.name());
    }

    public int getCode(){ return code; }

    @Override
    public String getMessage(){ return message; }

    public ServiceException(ApiException e) {
        this(e.code, e.message);
    }

    public ServiceException(ApiException e, String msg){
        // Keeps the ApiException's code but replaces its message with msg.
        this(e.code, msg);
    }

    public String toString(){
        return "code=" + code + ", message=" + message;
    }

}
