/*
 * Resolves a named directory inside the app's cache directory, creating any missing parents, and
 * returns its absolute path through one shared instance.
 */
package ctt.webview.pool.cachedir;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import sdk.app.core.host.StringDecoder;

public final class CacheDirs {
   public static final CacheDirs INSTANCE = new CacheDirs();
   /**
    * Both fields refer to the same object.
    */
   public static final CacheDirs instance = INSTANCE;

   // Creates the directory under the app cache dir if needed and returns its absolute path.
   public final String createCacheDir(Context context, String dirPath) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
      Intrinsics.checkNotNullParameter(dirPath, StringDecoder.decode(new byte[0], new byte[0]));
      File file = new File(context.getCacheDir(), dirPath);
      // The result of mkdirs is not checked, so the path is returned whether or not the directory
      // exists afterwards.
      file.mkdirs();
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, StringDecoder.decode(new byte[0], new byte[0]));
      return absolutePath;
   }
}
