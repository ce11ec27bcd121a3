/*
 * Reads a binary response from a request's connection, checks it and turns it into a typed Result.
 * handle passes supported requests to handleCached. handleCached reads an optional header, a type
 * byte, a length and a CRC32, and records a transfer rate in CacheStats. On a matching checksum,
 * it XOR-decodes the payload and hands it to the subclass's parse. Failures give status -3;
 * unsupported requests give -2.
 */
package app.http.handler;

import android.content.Context;

import app.base.io.util.IoUtils;
import app.http.Result;
import app.http.collect.CollectConfig;
import app.http.util.CacheStats;
import priberen.ei.xor.XorInputStream;
import sdk.core.api.SdkFacade;

import sdk.app.core.host.StringDecoder;

import network.Request;

import transport.DataInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public abstract class CacheResponseHandler<T> extends BaseResponseHandler<T> {
    public Context context;

    public abstract T parse(ByteBuffer byteBuffer);

    public CacheResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onKeyReady(String key) {
        new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).append(key).toString();
    }

    @Override
    public final Result<T> handle(Request request) {
        if (request.isSupported()) {
            return handleCached(request);
        }
        // Unsupported requests never touch the connection; the result carries -2 and the request's
        // status.
        return new Result<>(-2, request.getStatus());
    }

    /** Hook for reading data that precedes the response type byte. */
    public void readHeader(DataInput dataInput) throws IOException {
    }

    public final Result<T> handleCached(Request request) {
        // Starts as a -3 failure, so an early exit, type mismatch, bad checksum or caught
        // exception returns it.
        Result<T> result = new Result<>(-3, request.getStatus());
        DataInput input = request.getConnection().getInput();
        try {
            readHeader(input);
            byte responseType = input.readByte();
            CollectConfig config = (CollectConfig) getConfig();
            // Layout: type byte, payload length, CRC32 of the payload, payload
            if (responseType == config.getResponseType()) {
                int length = input.readInt();
                int checksum = input.readInt();
                byte[] payload = readPayload(input, length);
                // Bytes per millisecond: the payload plus 9 header bytes (the type byte and two
                // ints), divided by elapsed time floored at 1 ms. For example, a 991-byte payload
                // in 500 ms gives 1000 / 500 = 2. Bytes read by readHeader are not counted.
                int transferRate = (int) ((((float) ((payload.length + 1 + 8) * 1)) * 1.0f) / ((float) Math.max(System.currentTimeMillis() - request.getStartTime(), 1)));
                CacheStats.putStat(config.getContext(), config.tag().toString(), transferRate);
                CRC32 crc32 = new CRC32();
                crc32.update(payload);
                // CRC32 gives an unsigned 32-bit value in a long; the int cast keeps its low 32
                // bits so it can be compared with the signed int read from the stream.
                if (((int) crc32.getValue()) == checksum) {
                    result = decode(payload);
                    result.status = request.getStatus();
                }
            }
        } catch (Exception e) {
            // The input is closed below and the current result is returned
        } catch (Throwable thrown) {
            // The input is closed only when the current time minus SdkFacade.getCacheSize()
            // exceeds 20000; the throwable is rethrown either way.
            if (System.currentTimeMillis() - SdkFacade.getCacheSize() > 20000 && input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            throw thrown;
        }
        if (System.currentTimeMillis() - SdkFacade.getCacheSize() > 20000 && input != null) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    private static byte[] readPayload(DataInput input, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid payload length: " + length);
        }
        // Reads in chunks of at most 8192 bytes, so a large declared length does not allocate one
        // huge buffer before data arrives. For example, 20000 is read as 8192, 8192 and 3616.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        int remaining = length;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            input.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    public final Result<T> decode(byte[] payload) {
        byte xorKey = ((CollectConfig) getConfig()).getXorKey();
        XorInputStream xorInputStream = new XorInputStream(new ByteArrayInputStream(payload), xorKey);
        try {
            T parsed = parse(ByteBuffer.wrap(IoUtils.readAll(xorInputStream)));
            // A null parse result falls through to a plain -3 Result; an exception gives -3 with
            // status 200 and the exception.
            if (parsed != null) {
                return new Result<>(parsed);
            }
        } catch (Exception e) {
            return new Result<>(-3, 200, e);
        } finally {
            try {
                xorInputStream.close();
            } catch (IOException ignored) {
            }
        }
        return new Result<>(-3);
    }

    public final Context getContext() {
        return this.context;
    }
}
