package app.http.collect;

import android.content.Context;

/** Where a collect request goes: it carries the context the request is built in. */
public interface RouteInfo {
    Context getContext();
}
