package crash.check;

import java.io.Serializable;
import java.util.List;

import belvera.report.ReportData;

/**
 * Tells whether a crash comes from one of the known packages: one of its exception classes lies in one of them.
 */
public class Checker implements Serializable {

    public final List<String> knownPackages;

    public Checker(List<String> knownPackages) {
        this.knownPackages = knownPackages;
    }

    /**
     * The '.' stops a match on a longer name: "com.app" does not match "com.application.X". An
     * empty package list never matches.
     */
    public boolean containsKnownPackage(ReportData data) {
        for (String name : data.getPackageNames()) {
            for (String knownPackage : knownPackages) {
                if (name.startsWith(knownPackage + '.')) {
                    return true;
                }
            }
        }
        return false;
    }
}
