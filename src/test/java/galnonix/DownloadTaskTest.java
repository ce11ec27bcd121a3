/*
 * Runs DownloadTask synchronously on file URLs inside a temporary folder and records which of the
 * listener's two ends fires. Each task gets a DownloadItem whose target lives in the out folder,
 * and a DownloadRequest with a temporary file beside it. After success the tests check the item's
 * status, the size of the target and that the temporary file is gone; after failure they check the
 * status and the single "failed" end.
 */
package galnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final List<String> ends = new ArrayList<>();
    final TaskListener listener = new TaskListener() {
        @Override
        public void onDone() {
            ends.add("done");
        }

        @Override
        public void onFailed() {
            ends.add("failed");
        }
    };

    @Test
    public void aLoadedFileMovesToItsTarget() throws Exception {
        File source = folder.newFile("Patch.BIN");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File dir = folder.newFolder("out");
        DownloadItem item = new DownloadItem(source.toURI().toString(), "patch.bin", null, 0, dir);

        // run() is called directly on this thread, so the task has ended before the assertions
        // run.
        new DownloadTask(new DownloadRequest(item, new File(dir, "patch.tmp")), listener).run();

        assertEquals(List.of("done"), ends);
        assertEquals(DownloadTask.STATE_DONE, item.status);
        // The target holds the three source bytes, and the temporary file was moved into place
        // rather than left behind.
        assertEquals(3, new File(item.target).length());
        assertFalse(new File(dir, "patch.tmp").exists());
    }

    @Test
    public void aTaskGivesUpAfterThreeFailedTries() throws Exception {
        File dir = folder.newFolder("out");
        // The URL names a file that does not exist, so every try fails. After the third try the
        // task reports one failure and leaves no target.
        DownloadItem item = new DownloadItem(new File(dir, "missing").toURI().toString(), "patch.bin", null, 0, dir);

        new DownloadTask(new DownloadRequest(item, new File(dir, "patch.tmp")), listener).run();

        assertEquals(List.of("failed"), ends);
        assertEquals(DownloadTask.STATE_FAILED, item.status);
        assertFalse(item.getTargetFile().exists());
    }

    @Test
    public void aLoadedFileThatCannotTakeItsTargetsPlaceFails() throws Exception {
        File source = folder.newFile("Patch.BIN");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File dir = folder.newFolder("out");
        DownloadItem item = new DownloadItem(source.toURI().toString(), "patch.bin", null, 0, dir);
        // a folder that isn't empty stands at the target path
        assertTrue(new File(item.getTargetFile(), "kept").mkdirs());

        // Loading succeeds, but the loaded file cannot replace a non-empty folder, so the task
        // ends as failed.
        new DownloadTask(new DownloadRequest(item, new File(dir, "patch.tmp")), listener).run();

        assertEquals(List.of("failed"), ends);
        assertEquals(DownloadTask.STATE_FAILED, item.status);
    }
}
