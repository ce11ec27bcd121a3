package sdk.core;

/** An overlay that an AdProvider may create; the app's provider creates none. */
public interface CrashInfoFactory {
}
