/*
 * Exercises SpeechRecordActivity under Robolectric: it starts the screen, records from a shadowed
 * microphone, saves the take as a named WAV note, refuses empty names and early saves, and covers
 * the back-press dialog and the language option picker. setUp fills 1600 fixed samples and
 * installs an AudioRecord source that hands them over once and then returns 0, so fed shows when
 * the whole take has been read. The tests wait on fed, and on getRecordState() reaching 2, before
 * they touch the save dialog. tearDown removes the source and closes the note database so the next
 * test starts clean.
 */
package chatgpt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.audio.wav.PcmConverter;
import com.blankj.utilcode.util.SPUtils;
import com.melrodex.yuji.R;
import framework.modules.common.services.SettingsStore;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import trade.chatgpt.matrix.main.bean.AudioNoteMin;
import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecordActivityTest {
    /**
     * 1600 samples at the 16000 Hz rate that is checked in the header make 0.1 s of audio.
     */
    private final short[] pcm = new short[1600];
    private final AtomicInteger fed = new AtomicInteger();

    @Before
    public void setUp() {
        // The values step by 41 from -30000. For sample 1599, 1599*41-30000 is 35559 as an int,
        // and the cast wraps it to 35559-65536 = -29977, so both signs and large magnitudes appear
        // in the data.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (short) (i * 41 - 30000);
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Notes are listed for the current user, so a user id is stored before anything is
        // recorded.
        SPUtils.getInstance().put(SettingsStore.KEY_USER_ID, "u1");
        // the microphone hands over the samples once, then stays silent
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Copies at most what is left of pcm; once all 1600 samples are out, n is 0 and
                // the source yields instead of blocking.
                int n = Math.min(size, pcm.length - fed.get());
                if (n <= 0) {
                    Thread.yield();
                    return 0;
                }
                System.arraycopy(pcm, fed.get(), data, offset, n);
                fed.addAndGet(n);
                return n;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        AudioNoteManagerTest.closeDatabase();
    }

    @Test
    public void startOpensTheRecordScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechRecordActivity.Companion.start(host, "");
        assertEquals(SpeechRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingIsSavedUnderItsNameAsAWavNote() throws Exception {
        SpeechRecordActivity activity = recordAndStop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("Meeting");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());

        AtomicReference<List<AudioNoteMin>> notes = new AtomicReference<>();
        await(() -> {
            new AudioNoteManager(activity).getCurrentUserNoteList(notes::set);
            return notes.get() != null && notes.get().size() == 1;
        });
        AudioNoteMin note = notes.get().get(0);
        assertEquals("Meeting", note.title);
        // At 16 samples per millisecond of 16000 Hz audio, 1600 samples give an audioTime of 100.
        assertEquals(pcm.length / 16, note.audioTime);

        byte[] wav = Files.readAllBytes(new File(Uri.parse(note.audioUrl).getPath()).toPath());
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header precedes 2 bytes per sample, so the file is 44 + 3200 = 3244 bytes. The
        // size at offset 4 is the file size minus 8 (3236), the sample rate sits at 24 and the
        // data length at 40 (3200).
        assertEquals(44 + 2 * pcm.length, wav.length);
        assertEquals(36 + 2 * pcm.length, b.getInt(4));
        assertEquals(16000, b.getInt(24));
        assertEquals(2 * pcm.length, b.getInt(40));
        // Decoding the data after the header back to shorts must give exactly the samples that
        // were fed.
        assertArrayEquals(pcm, PcmConverter.toShorts(Arrays.copyOfRange(wav, 44, wav.length), wav.length - 44));
    }

    @Test
    public void anEmptyNameIsRefused() {
        SpeechRecordActivity activity = recordAndStop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The record state stays at 2, so the take is still waiting for a name.
        assertEquals(2, activity.getRecordState());
    }

    @Test
    public void aSaveBeforeTheRecordingIsWrittenKeepsTheDialogAndTheScreen() {
        SpeechRecordActivity activity = Robolectric.buildActivity(SpeechRecordActivity.class).setup().get();
        activity.findViewById(R.id.btn_record).performClick();
        await(() -> fed.get() == pcm.length);
        // Stops without waiting for state 2, so Save is pressed before the recording has been
        // written.
        activity.findViewById(R.id.btn_record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("Early");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBackPressDialogSavesOnlyAWrittenRecordingUnderAName() {
        SpeechRecordActivity activity = Robolectric.buildActivity(SpeechRecordActivity.class).setup().get();
        activity.findViewById(R.id.btn_record).performClick();
        await(() -> fed.get() == pcm.length);
        // Back pressed during a recording opens the RenameDialog rather than the SaveNameDialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpeechRecordActivity.RenameDialog);
        // This first save comes before writing ends, so it changes nothing.
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Only once the state reaches 2 does the name matter: an empty one is still refused, and a
        // real one saves the note and finishes the screen.
        await(() -> activity.getRecordState() == 2);
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(activity.isFinishing());
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("Later");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAnOptionShowsItBesideTheCurrentOne() {
        SpeechRecordActivity activity = Robolectric.buildActivity(SpeechRecordActivity.class).setup().get();
        activity.findViewById(R.id.tv_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tab_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        TextView option = activity.findViewById(R.id.tv_option);
        // The label shows the current option followed by the picked one, with nothing between
        // them.
        assertEquals("Mandarin" + "English", option.getText().toString());
    }

    private SpeechRecordActivity recordAndStop() {
        SpeechRecordActivity activity = Robolectric.buildActivity(SpeechRecordActivity.class).setup().get();
        activity.findViewById(R.id.btn_record).performClick();
        await(() -> fed.get() == pcm.length);
        activity.findViewById(R.id.btn_record).performClick();
        await(() -> activity.getRecordState() == 2);
        // Stopping a finished recording opens the SaveNameDialog, which the save tests then fill
        // in.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpeechRecordActivity.SaveNameDialog);
        return activity;
    }
}
