package priberen.galnonix.device;

import java.io.BufferedReader;
import java.io.FileReader;

/** Total RAM in bytes from the kernel's MemTotal line; 0 when it can't be read. */
public class RamInfo {
    public static long readTotal() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("MemTotal:")) {
                    // MemTotal is in kB: "MemTotal: 3884512 kB" gives 3884512 × 1024 = 3977740288
                    // bytes.
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
                }
            }
        } catch (Exception e) {
            // unreadable
        }
        return 0L;
    }
}
