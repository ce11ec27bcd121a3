/*
 * Holds the fields of a canonical RIFF/WAVE header and writes them, in order, as 44 little-endian
 * bytes. No field is computed here. The caller must fill every numeric field before calling
 * toBytes. The WAV format expects byteRate = sampleRate * numChannels * bitsPerSample / 8,
 * blockAlign = numChannels * bitsPerSample / 8 and riffSize = 36 + dataSize.
 */
package app.audio.wav;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

    public final char[] riffTag = {
            'R',
            'I',
            'F',
            'F'
    };
    /**
     * Counts the bytes after this field, which is the whole file minus 8.
     */
    public int riffSize;
    public char[] waveTag = {
            'W',
            'A',
            'V',
            'E'
    };
    public char[] fmtTag = {
            'f',
            'm',
            't',
            ' '
    };
    public char[] dataTag = {
            'd',
            'a',
            't',
            'a'
    };
    /**
     * For plain PCM the WAV format uses 16 here and 1 in audioFormat.
     */
    public int fmtSize;
    public short audioFormat;
    public short numChannels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    /**
     * Number of sample bytes that follow the header.
     */
    public int dataSize;
    // Little-endian 32-bit value
    public final void writeInt(ByteArrayOutputStream outputStream, int value) throws IOException {
        byte[] data = new byte[4];
        // Each shift pair keeps one byte of value; 0x12345678 is written as 78 56 34 12.
        data[0] = (byte) (value << 24 >> 24);
        data[1] = (byte) (value << 16 >> 24);
        data[2] = (byte) (value << 8 >> 24);
        data[3] = (byte) (value >> 24);
        outputStream.write(data);
    }

    // Little-endian 16-bit value
    public final void writeShort(ByteArrayOutputStream outputStream, int value) throws IOException {
        byte[] data = new byte[2];
        data[0] = (byte) (value << 24 >> 24);
        // Only the low 16 bits are written, so short fields are widened to int and then cut back
        // to two bytes.
        data[1] = (byte) (value << 16 >> 24);
        outputStream.write(data);
    }
    public final void writeChars(ByteArrayOutputStream outputStream, char[] tag) {
        for (int i = 0; i < tag.length; i++) {
            // Each char goes through write(int), which keeps only its low 8 bits, so the tags must
            // be ASCII.
            outputStream.write(tag[i]);
        }
    }
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The write order sets the byte layout: 12 bytes of RIFF header, 24 bytes of fmt chunk,
        // then 8 bytes of data chunk header.
        writeChars(byteArrayOutputStream, riffTag);
        writeInt(byteArrayOutputStream, riffSize);
        writeChars(byteArrayOutputStream, waveTag);
        writeChars(byteArrayOutputStream, fmtTag);
        writeInt(byteArrayOutputStream, fmtSize);
        writeShort(byteArrayOutputStream, audioFormat);
        writeShort(byteArrayOutputStream, numChannels);
        writeInt(byteArrayOutputStream, sampleRate);
        writeInt(byteArrayOutputStream, byteRate);
        writeShort(byteArrayOutputStream, blockAlign);
        writeShort(byteArrayOutputStream, bitsPerSample);
        writeChars(byteArrayOutputStream, dataTag);
        writeInt(byteArrayOutputStream, dataSize);
        byteArrayOutputStream.flush();
        final byte[] wavBytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return wavBytes;
    }
}
