package app.core.sdk.common;

/** What an app.audio.Acceptor takes or passes over; it has no members. */
public class Entry {
}
