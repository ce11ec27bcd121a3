/*
 * Sends one collect request as a JSON POST with 15-second connect and read timeouts, then lets the
 * request's response handler turn the reply into a Result. The handler is first given the config
 * through setConfig, then a Request view holding the status, the start time and the reply stream.
 * The stream is closed after the handler returns, and the connection is always disconnected. Any
 * exception along the way, the handler's included, gives a Result with status 0 and the exception.
 */
package app.http;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.http.collect.CollectConfig;
import app.http.handler.ResponseHandler;
import network.Request;
import transport.DataInput;

/**
 * Posts a collect request and hands the reply to its response handler, on the calling thread. A request that can't be
 * sent gives code -1.
 */
public class HttpClient<T> {
    public final CollectConfig request;
    public final ResponseHandler<T> handler;

    public HttpClient(Context context, CollectConfig request, ResponseHandler<T> handler) {
        this.request = request;
        this.handler = handler;
    }

    // The uploader's form: the flag, listener and name it passes are not used here.
    public HttpClient(Context context, CollectConfig request, ResponseHandler<T> handler, boolean flag, Object listener,
                      String name) {
        this(context, request, handler);
    }

    public Result<T> execute() {
        HttpURLConnection connection = null;
        // Taken before the connection opens, so any duration the handler works out from it
        // includes connecting, writing and waiting.
        final long startTime = System.currentTimeMillis();
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream finishes the body before getResponseCode sends the request
            // and waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            final int status = connection.getResponseCode();
            // For a status of 400 or more, HttpURLConnection gives the body only through the error
            // stream, and getInputStream would throw.
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can return null when there is no body, so an empty stream stands in
            // and the handler reads zero bytes.
            final StreamInput input = new StreamInput(stream == null ? new java.io.ByteArrayInputStream(new byte[0]) : stream);
            // Called before handle so the handler has the reply's type byte and XOR key when it
            // starts parsing.
            handler.setConfig(request);
            try {
                return handler.handle(new Request() {
                    @Override
                    public boolean isSupported() {
                        // True only for exactly 200, so a 204 is not supported even though its
                        // stream is read.
                        return status == HttpURLConnection.HTTP_OK;
                    }

                    @Override
                    public int getStatus() {
                        return status;
                    }

                    @Override
                    public long getStartTime() {
                        return startTime;
                    }

                    @Override
                    public Connection getConnection() {
                        return new Connection() {
                            @Override
                            public DataInput getInput() {
                                return input;
                            }
                        };
                    }
                });
            } finally {
                // The handler must finish reading inside handle, because the stream is closed as
                // soon as handle returns or throws.
                input.close();
            }
        } catch (Exception e) {
            return new Result<>(-1, 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public Result<T> execute2() {
        return execute();
    }

    /**
     * Wraps the reply stream so the transport DataInput interface is met by DataInputStream's own
     * read methods.
     */
    static final class StreamInput extends DataInputStream implements DataInput {
        StreamInput(InputStream in) {
            super(in);
        }
    }
}
