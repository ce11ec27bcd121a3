package app.barrage.presenter;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
