package crashkit.report.store;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A crash report under construction (reporting.bundle.CrashInfo): text values and data entries, the files
 * kept beside it, and how each attachment is told apart from ones already sent (by crash signature, content or both).
 */
public interface ReportStore {

    /**
     * putValue stores key-value text, while putFile, putStream and putText store named
     * attachments.
     */
    interface PropertyWriter {
        byte[] getData(String key);

        void putFile(String fileName, File file) throws FileNotFoundException;

        void putStream(String fileName, InputStream is);

        void putValue(String key, String value);

        void putText(String fileName, String content);
    }

    interface BackendFiles {
        File getFile(String filename);

        /**
         * Copies src into the backend under filename. Copy errors surface as IOException.
         */
        void copyTo(String filename, File src) throws IOException;
    }

    enum StorageMode {
        SIGNATURE, CONTENT, SIGNATURE_AND_CONTENT, SIGNATURE_OR_CONTENT
    }

    BackendFiles getBackendFiles();

    PropertyWriter getPropertyWriter();

    void setStorageMode(String fileName, StorageMode storageMode);
}
