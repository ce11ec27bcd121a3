/*
 * Persists lists of EventRecord and LogRecord objects as Java-serialized arrays in the app's
 * private files directory, with a parallel set of methods for each record type. Loading a file
 * consumes it: the file is deleted after a successful read, or deleted unread when it is larger
 * than 2 MiB. Saving appends by first loading (and so deleting) whatever the target already holds,
 * then rewriting the target with the old entries followed by the new ones. The merge methods scan
 * the files directory for names containing a marker, drain each matching file through the load
 * method, and pass the combined list to the save method for one target file named from the
 * notification channel.
 */
package app.info.util;

import app.info.report.ErrorReporter;
import sdk.core.api.SdkFacade;
import proto.event.record.EventRecord;
import data.model.record.LogRecord;
import sdk.app.core.host.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    /**
     * Delegates to loadAEntries, so the named file is deleted once it has been read.
     */
    public static List<EventRecord> loadEntries(String fileName) {
        return loadAEntries(fileName);
    }

    /**
     * Delegates to saveAEntries, which returns false for a null or empty list without touching the
     * file.
     */
    public static boolean saveEntries(List<EventRecord> entries, String fileName) {
        return saveAEntries(entries, fileName);
    }

    /**
     * Returns early unless hasOtherFile finds a marker-bearing name other than the channel-named
     * file; hasOtherFile also returns false for a null listing, so the loop below never runs on a
     * null array.
     */
    public static void mergeAFiles() {
        File fh = new File(SdkFacade.getContext().getFilesDir() + "");
        List<EventRecord> combined = new ArrayList<>();

        String[] allFiles = fh.list();
        if (!hasOtherFile(allFiles, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // Each matching file is loaded and deleted in turn; for example, files holding 3 and 2
        // records give a combined list of 5, and if the target already holds 4, saveAEntries
        // writes all 9 back.
        for (int i = 0; i < allFiles.length; i++) {
            if (allFiles[i] != null
                    && allFiles[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                combined.addAll(loadAEntries(allFiles[i]));
            }
        }

        // If the target name itself contains the marker, its records were already drained in the
        // loop, so they are written back once rather than twice; an empty combined list makes the
        // save do nothing.
        saveAEntries(combined, NotificationConfig.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 for a missing path or a directory, so a file that does not exist passes the size
     * check in the loaders and is then handled when openFileInput fails.
     */
    public static long getFileSize(File file) {
        return file.exists() && file.isFile() ? file.length() : 0L;
    }

    public static List<LogRecord> loadLEntries(String fileName) {
        List<LogRecord> lst = new ArrayList<>();
        ObjectInputStream ois = null;
        try {

            long size = getFileSize(new File(SdkFacade.getContext().getFilesDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName));
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes: a file of exactly that size is read,
            // while one byte more is reported with code 31 and deleted unread, and the empty list
            // is returned.
            if (size > 2 * 1024 * 1024) {
                ErrorReporter.report(31);
                // oversized file: discard it
                SdkFacade.getContext().deleteFile(fileName);
            } else {
                ois = new ObjectInputStream(SdkFacade.getContext().openFileInput(fileName));
                // A caught exception from opening or reading skips deleteFile, so the file stays
                // on disk and the empty list is returned.
                LogRecord[] msgArr = (LogRecord[]) ois.readObject();
                // Arrays.asList gives a fixed-size list backed by the array; the callers shown
                // copy it with addAll instead of adding to it.
                lst = Arrays.asList(msgArr);
                SdkFacade.getContext().deleteFile(fileName);
            }
        } catch (FileNotFoundException ignored) {

        } catch (ClassNotFoundException ignored) {

        } catch (IOException ignored) {

        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ignored) {
                }
            }
        }
        return lst;
    }

    /**
     * Follows the same scan, drain and save sequence as mergeAFiles, applied to LogRecord files
     * through loadLEntries and saveLEntries.
     */
    public static void mergeLFiles() {
        File fh = new File(SdkFacade.getContext().getFilesDir() + "");
        List<LogRecord> combined = new ArrayList<>();

        String[] allFiles = fh.list();
        if (!hasOtherFile(allFiles, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        for (int i = 0; i < allFiles.length; i++) {
            if (allFiles[i] != null
                    && allFiles[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                combined.addAll(loadLEntries(allFiles[i]));
            }
        }

        saveLEntries(combined, NotificationConfig.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // true if some file name contains the prefix and is not the merged target file itself
    public static boolean hasOtherFile(String[] allFiles, String prefix) {
        // A null array, which File.list returns when the directory cannot be read, gives false and
        // stops every merge before its loop.
        if (allFiles != null) {
            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].contains(prefix) && (!allFiles[i].equals(NotificationConfig.getChannelName() + prefix))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same steps as mergeLFiles.
     */
    public static void mergeLFilesAgain() {
        File fh = new File(SdkFacade.getContext().getFilesDir() + "");
        List<LogRecord> combined = new ArrayList<>();

        String[] allFiles = fh.list();
        if (!hasOtherFile(allFiles, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        for (int i = 0; i < allFiles.length; i++) {
            if (allFiles[i] != null
                    && allFiles[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                combined.addAll(loadLEntries(allFiles[i]));
            }
        }

        saveLEntries(combined, NotificationConfig.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean saveLEntries(List<LogRecord> allMsgs, String fileName) {
        boolean saved = false;
        // Null or empty input returns false without reading or rewriting the file.
        if (allMsgs != null && allMsgs.size() > 0) {
            ObjectOutputStream oos = null;
            try {
                List<LogRecord> addTemp = new ArrayList<>();
                // Existing records must be read before openFileOutput, because mode 0
                // (Context.MODE_PRIVATE) truncates the file on open; loading also deletes the
                // file, so the write below recreates it with the old records first and the new
                // ones after.
                addTemp.addAll(loadLEntries(fileName));
                addTemp.addAll(allMsgs);
                oos = new ObjectOutputStream(new BufferedOutputStream((SdkFacade.getContext().openFileOutput(fileName, 0))));
                LogRecord[] msgArr = new LogRecord[addTemp.size()];
                msgArr = addTemp.toArray(msgArr);
                oos.writeObject(msgArr);
                // Set only after writeObject returns; any exception in the block leaves the result
                // false.
                saved = true;
            } catch (Exception ignored) {
            } finally {
                try {
                    if (oos != null)
                        oos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return saved;
    }

    public static boolean saveAEntries(List<EventRecord> allMsgs, String fileName) {
        ObjectOutputStream oos = null;
        boolean saved = false;
        if (allMsgs != null && allMsgs.size() > 0) {
            List<EventRecord> addTemp = new ArrayList<>();
            // Loaded before the truncating open for the same reason as in saveLEntries;
            // loadAEntries handles its own exceptions, so this step sits outside the try.
            addTemp.addAll(loadAEntries(fileName));
            addTemp.addAll(allMsgs);
            try {
                oos = new ObjectOutputStream(new BufferedOutputStream((SdkFacade.getContext().openFileOutput(fileName, 0))));
                EventRecord[] msgArr = new EventRecord[addTemp.size()];
                msgArr = addTemp.toArray(msgArr);
                oos.writeObject(msgArr);
                saved = true;
            } catch (Exception ignored) {
            } finally {
                try {
                    if (oos != null)
                        oos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return saved;
    }

    public static List<EventRecord> loadAEntries(String fileName) {
        List<EventRecord> lst = new ArrayList<>();
        ObjectInputStream ois = null;
        try {

            long size = getFileSize(new File(SdkFacade.getContext().getFilesDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName));
            // Uses the same 2,097,152-byte limit as loadLEntries, but reports code 30 instead of
            // 31.
            if (size > 2 * 1024 * 1024) {
                // oversized file: discard it
                ErrorReporter.report(30);
                SdkFacade.getContext().deleteFile(fileName);
            } else {
                ois = new ObjectInputStream(SdkFacade.getContext().openFileInput(fileName));
                // Unlike loadLEntries, this method catches every Exception, so a failed cast also
                // returns the empty list and leaves the file undeleted.
                EventRecord[] msgArr = (EventRecord[]) ois.readObject();
                lst = Arrays.asList(msgArr);
                SdkFacade.getContext().deleteFile(fileName);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lst;
    }

    /**
     * Runs the same steps as mergeAFiles.
     */
    public static void mergeAFilesAgain() {
        File fh = new File(SdkFacade.getContext().getFilesDir() + "");
        List<EventRecord> combined = new ArrayList<>();

        String[] allFiles = fh.list();
        if (!hasOtherFile(allFiles, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        for (int i = 0; i < allFiles.length; i++) {
            if (allFiles[i] != null
                    && allFiles[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                combined.addAll(loadAEntries(allFiles[i]));
            }
        }

        saveAEntries(combined, NotificationConfig.getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
