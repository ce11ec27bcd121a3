package app.http.collect;

import app.collect.Reporter;

/**
 * A request to a collect server: where it goes and what it posts, and how its reply is framed (the type byte the reply
 * starts with and the key its payload is XOR-ed with); its tag names it in the transfer statistics.
 */
public interface CollectConfig extends Reporter, RouteInfo {
    String getUrl();

    byte[] getBody();

    byte getResponseType();

    /**
     * A single byte, so every payload byte is XOR-ed with the same value.
     */
    byte getXorKey();

    Object tag();
}
