package network;

import transport.DataInput;

/** A sent request as a response handler reads it. */
public interface Request {
    boolean isSupported();

    int getStatus();

    long getStartTime();

    /**
     * The connection supplies the input to read the response from.
     */
    Connection getConnection();

    interface Connection {
        DataInput getInput();
    }
}
