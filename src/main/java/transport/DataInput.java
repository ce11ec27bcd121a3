package transport;

import java.io.Closeable;

/** A response stream read field by field. */
public interface DataInput extends java.io.DataInput, Closeable {
}
