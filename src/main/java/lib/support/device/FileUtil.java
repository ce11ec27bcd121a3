package lib.support.device;

import java.io.File;
import java.io.IOException;

public final class FileUtil {
    public static void deleteFile(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
