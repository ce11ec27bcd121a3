package http;

import java.util.List;

/** The headers of a response: every value under a name. */
public interface ResponseHeaders {

    /**
     * Several values under one name come back as separate list entries.
     */
    List<String> getHeaders(String name);
}
