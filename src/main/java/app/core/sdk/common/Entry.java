package app.core.sdk.common;

/** What an app.audio.Acceptor takes or passes over; the first commit gives it no members. */
public class Entry {
}
