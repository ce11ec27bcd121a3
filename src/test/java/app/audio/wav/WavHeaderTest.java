/*
 * Checks that WavHeader writes its fields as a 44-byte little-endian RIFF/WAVE header at the
 * expected offsets, and that PcmConverter reads 16-bit little-endian PCM bytes as signed shorts.
 */
package app.audio.wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WavHeaderTest {

    @Test
    public void headerDescribesThePcmItPrecedes() throws Exception {
        byte[] pcm = {0x34, 0x12, (byte) 0xff, (byte) 0xff, 0x00, (byte) 0x80};
        WavHeader header = new WavHeader();
        header.fmtSize = 16;
        header.audioFormat = 1;
        header.numChannels = 1;
        header.sampleRate = 16000;
        header.bitsPerSample = 16;
        header.blockAlign = 2;
        // For mono 16-bit audio at 16000 Hz, blockAlign is 1 channel × 2 bytes = 2, and byteRate
        // is 16000 × 2 = 32000.
        header.byteRate = 32000;
        header.dataSize = pcm.length;
        // riffSize counts the bytes after its own 8: the remaining 36 header bytes plus the data,
        // here 36 + 6 = 42.
        header.riffSize = 36 + pcm.length;

        ByteBuffer b = ByteBuffer.wrap(header.toBytes()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44, b.capacity());
        assertEquals("RIFF", tag(b, 0));
        assertEquals(36 + pcm.length, b.getInt(4));
        assertEquals("WAVEfmt ", tag(b, 8) + tag(b, 12));
        assertEquals(16, b.getInt(16));
        assertEquals(1, b.getShort(20));
        assertEquals(1, b.getShort(22));
        assertEquals(16000, b.getInt(24));
        assertEquals(32000, b.getInt(28));
        assertEquals(2, b.getShort(32));
        assertEquals(16, b.getShort(34));
        assertEquals("data", tag(b, 36));
        assertEquals(pcm.length, b.getInt(40));

        // Each pair is read low byte first: 34 12 gives 0x1234, ff ff gives -1, and 00 80 gives
        // 0x8000, which is -32768.
        assertArrayEquals(new short[] {0x1234, -1, (short) 0x8000}, PcmConverter.toShorts(pcm, pcm.length));
    }

    private static String tag(ByteBuffer b, int at) {
        // Reads the four bytes at the offset as an ASCII chunk tag.
        return new String(b.array(), at, 4, StandardCharsets.US_ASCII);
    }
}
