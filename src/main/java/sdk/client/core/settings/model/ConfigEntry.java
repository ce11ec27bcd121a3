/*
 * A mutable record with a Values group, whose fields start at -1, and a Ranges group, whose start
 * and end start at 0. The constructor creates both groups, so neither is null unless reassigned.
 */
package sdk.client.core.settings.model;

public class ConfigEntry {

	public static class Values {
		/**
		 * -1 is the same fallback parseEntry uses, so it marks a value that was not supplied.
		 */
		public int sampleRate = -1;
		public int timeout = -1;
		public int maxEvents = -1;
		public int minInterval = -1;
		public int retryCount = -1;
		@Override
		public String toString() {
			return "";
		}
	}

	public static class Ranges {
		public int start;
		public int end;
		@Override
		public String toString() {
			return "";
		}
	}

	public Values values;
	public Ranges ranges;

	public ConfigEntry() {
		values = new Values();
		ranges = new Ranges();
	}
	@Override
	public String toString() {
		return "";
	}
}
