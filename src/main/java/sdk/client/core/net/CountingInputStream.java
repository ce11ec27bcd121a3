/*
 * Wraps a stream and keeps a running total in bytesRead of the bytes each read returns and each
 * skip passes over. Every call goes straight to wrappedStream, the same stream FilterInputStream
 * holds.
 */
package sdk.client.core.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

    //流读取的字节大小
    public long bytesRead = 0;
    public InputStream wrappedStream;

    public CountingInputStream(InputStream in) {
        super(in);
        this.wrappedStream = in;
    }

    @Override
    public int read() throws IOException {
        int read = wrappedStream.read();
        // End of stream (-1) adds nothing.
        if (read != -1) {
            bytesRead++;
        }
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int read = wrappedStream.read(b);
        if (read > 0) {
            bytesRead +=read;
        }
        return read;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = wrappedStream.read(b, off, len);
        // Only positive results count, so -1 at end leaves the total unchanged. For example, reads
        // returning 8000, then 120, then -1 leave bytesRead at 8120.
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public long skip(long n) throws IOException {
        long skip = wrappedStream.skip(n);
        bytesRead += skip;
        return skip;
    }
}
