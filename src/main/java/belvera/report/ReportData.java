package belvera.report;

import java.util.List;

/**
 * What crash.check.Checker reads of a crash: the class names of the exception and its causes.
 */
public interface ReportData {

    List<String> getPackageNames();
}
