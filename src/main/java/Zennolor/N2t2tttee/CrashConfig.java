package Zennolor.N2t2tttee;

import java.io.Serializable;

import crash.check.Checker;

/**
 * Settings of the crash capture (Zennolor.tgoV5ooie.HandlerWrappers): whether crashes of the checker's known
 * packages are reported and end the process quietly. It goes along with CrashRecoveryService's start.
 */
public class CrashConfig implements Serializable {

    public final boolean crashReportingEnabled;
    public final Checker checker;

    /**
     * Both values are fixed at construction. The class is Serializable, so serializing a config
     * needs a serializable checker, or it throws NotSerializableException.
     */
    public CrashConfig(boolean crashReportingEnabled, Checker checker) {
        this.crashReportingEnabled = crashReportingEnabled;
        this.checker = checker;
    }

    public boolean isCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    public Checker getChecker() {
        return checker;
    }
}
