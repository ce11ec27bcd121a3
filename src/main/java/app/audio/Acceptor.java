/*
 * Decides whether a given Entry is accepted, returning true to accept it.
 */
package app.audio;

import app.core.sdk.common.Entry;

public interface Acceptor {
	boolean accept(Entry s);
}
