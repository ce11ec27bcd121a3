package app.http;

/** The outcome of an HTTP exchange: a result code, the HTTP status, and the parsed body or the error. */
public class Result<T> {
    public int code;
    public int status;
    public T body;
    public Exception error;

    public Result(int code) {
        this.code = code;
    }

    public Result(int code, int status) {
        this.code = code;
        this.status = status;
    }

    public Result(int code, int status, Exception error) {
        this(code, status);
        this.error = error;
    }

    /**
     * A body-only result keeps code 0, status 0 and a null error.
     */
    public Result(T body) {
        this.body = body;
    }
}
