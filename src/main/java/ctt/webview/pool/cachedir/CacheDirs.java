package ctt.webview.pool.cachedir;

import android.content.Context;

import iV.stos.tgoV5ooie.o21ois3_2;

import java.io.File;

import sdk.app.core.host.StringDecoder;

public final class CacheDirs {
   public static final CacheDirs INSTANCE = new CacheDirs();

   // Creates the directory under the app cache dir if needed and returns its absolute path.
   public final String createCacheDir(Context context, String dirPath) {
      o21ois3_2.g2iaao21(context, StringDecoder.decode(new byte[0], new byte[0]));
      o21ois3_2.g2iaao21(dirPath, StringDecoder.decode(new byte[0], new byte[0]));
      File file = new File(context.getCacheDir(), dirPath);
      file.mkdirs();
      String absolutePath = file.getAbsolutePath();
      o21ois3_2.itooit23V(absolutePath, StringDecoder.decode(new byte[0], new byte[0]));
      return absolutePath;
   }
}
