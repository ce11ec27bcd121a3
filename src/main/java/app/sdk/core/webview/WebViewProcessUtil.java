/*
 * Gives each app process its own WebView data directory and clears a WebView lock file whose lock
 * is held elsewhere. configureDataDirectory runs on Android 9 and later. It uses getProcessName to
 * tell the main process from the others, sets a directory suffix for the others, then calls
 * removeStaleLockFile with the matching suffix. createFileIfNeeded recreates the lock file after
 * it is deleted.
 */
package app.sdk.core.webview;

import chatgpt.SmsLoginActivity;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

import sdk.app.core.host.StringDecoder;

/**
 * WebView 进程相关工具类。主要作用是隔离 WebView 和 主进程的数据。
 */
public final class WebViewProcessUtil {

    public static final WebViewProcessUtil instance = new WebViewProcessUtil();


    /**
     * Does nothing unless needCreateFile is true and the file is absent; any exception is printed
     * and ignored.
     */
    public final void createFileIfNeeded(File file, boolean needCreateFile) {
        try {
            if (needCreateFile && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void configureDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        // destroy stale WebView lock file
        try {
            String processName = this.getProcessName(context);
            String suffix = "";

            // A null process name also differs from the package name, so it falls back to the
            // package name. Example: package com.example in process com.example:web gets the
            // suffix _com.example:web.
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                // 非主进程使用进程名作为 WebView 数据目录后缀
                processName = TextUtils.isEmpty(processName) ? context.getPackageName() : processName;
                suffix = "_" + processName;
                // From Android 9, processes may not share one WebView data directory, and this
                // suffix must be set before any WebView is created in the process.
                WebView.setDataDirectorySuffix(processName);
            }

            this.removeStaleLockFile(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(28)
    public final void removeStaleLockFile(Context context, String suffix) {
        String path = context.getDataDir().getAbsolutePath() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + suffix +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        File file = new File(path);
        boolean needCreateFile;
        if (file.exists()) {
            try {
                FileChannel fileChannel = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, new byte[]{})).getChannel();
                // tryLock returns null when another process holds the lock; a lock already held in
                // this process makes it throw, and the catch below handles that.
                FileLock lock = fileChannel.tryLock();
                if (lock != null) {
                    lock.close();
                    needCreateFile = false;
                } else {
                    // Lock is held elsewhere: delete the file and recreate it if the deletion succeeded.
                    needCreateFile = file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On error, delete the file if present and recreate it if the deletion succeeded.
                needCreateFile = file.exists() && file.delete();
            }
            // Runs only when the lock file existed; a missing file is left missing.
            createFileIfNeeded(file, needCreateFile);
        }
    }

    /**
     * Finds this process's name by matching its pid among the running app processes; returns null
     * when the list is null or has no match.
     */
    public final String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        // 使用 android 原生接口获取进程名
        ActivityManager manager = (ActivityManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        String processName = null;
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process != null && process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        return processName;
    }

}
