// Stand-in for Tinker's AbstractResultService (com.tencent.tinker:tinker-android-lib), which this build cannot
// fetch: the service that receives a patch result. This build applies no patch, so it is never started.
package com.tencent.tinker.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbstractResultService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
