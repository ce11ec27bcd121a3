/*
 * Gathers storage and memory figures for an Android device: free space on the data partition from
 * StatFs, total RAM from RamInfo, and two memory figures parsed from a text file whose lines are
 * matched by prefix. Each matched line's number comes from parseNumber and is scaled by
 * getUnitMultiplier. The methods share no state, so they can be called in any order.
 */
package priberen.galnonix.device;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

public class MemoryInfo {
    public static long getAvailableInternalStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize, availableBlocks;
        blockSize = stat.getBlockSize();
        availableBlocks = stat.getAvailableBlocks();
        // Free blocks times block size gives bytes, computed in long; e.g. 1000 blocks of 4096
        // bytes give 4,096,000.
        return(availableBlocks * blockSize);
    }

    public static long getUnitMultiplier(String line) {
        // A fixed locale keeps the upper-casing, and so the suffix checks, the same on every
        // device language.
        line = line.toUpperCase(Locale.US);
        if (line.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return 1024L;
        }
        if (line.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return 1024L * 1024;
        }
        if (line.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return 1024L * 1024 * 1024;
        }
        // With no recognised suffix the number is taken as it stands.
        return 1L;
    }

    public static long getTotalRam()
    {
        return RamInfo.readTotal();
    }

    public static long[] readMemoryInfo() {
        long cached = 0;
        long activeBuffer = 0;
        long inactive = 0;
        long free = 0;
        BufferedReader reader = null;
        try {
               // Lines matching none of the four prefixes are skipped; a repeated prefix
               // overwrites the earlier value.
               reader = new BufferedReader(new InputStreamReader(new FileInputStream(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))));
                   for (String line; (line = reader.readLine()) != null;) {
                       line = line.trim();
                       if (line.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                           long unit = getUnitMultiplier(line);
                           // E.g. a number of 2048 with multiplier 1024 stores 2,097,152.
                           inactive = parseNumber(line) * unit;
                       } else if (line.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                           long unit = getUnitMultiplier(line);
                           free = parseNumber(line) * unit;
                       } else if (line.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                           long unit = getUnitMultiplier(line);
                           activeBuffer = parseNumber(line) * unit;
                       } else if (line.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                           long unit = getUnitMultiplier(line);
                           cached = parseNumber(line) * unit;
                       }
                   }
        } catch (Exception ex) {
            // values read before the failure are kept
        } finally {
            // Closing in finally releases the reader even after a failure; close errors are
            // ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        // Index 0 is the inactive figure, index 1 the sum of the other three; any figure whose
        // line never appeared stays 0.
        return(new long[] {inactive, free + activeBuffer + cached});
    }

    public static long parseNumber(String line) {
        // If the first token is not numeric, nextLong throws, and readMemoryInfo catches it.
        Scanner scan = new Scanner(line).useDelimiter(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return(scan.nextLong());
    }
}
