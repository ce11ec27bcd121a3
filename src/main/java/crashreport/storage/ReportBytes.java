/*
 * Holds the two byte arrays that exportArchive returns; CacheCleaner.writeArchive uses only
 * firstPart.
 */
package crashreport.storage;

public class ReportBytes {
    public final byte[] firstPart;
    public final byte[] secondPart;

    public ReportBytes(byte[] firstPart, byte[] secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }
}
