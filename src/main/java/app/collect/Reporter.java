package app.collect;

/** The configuration a response handler reads replies with; its key names the request kind. */
public interface Reporter {
    String getKey();
}
