/*
 * Base for download backends: subclasses start, query and cancel downloads, while this class keeps
 * the progress listeners, sends events to them, picks the download directory and prunes old files
 * in it. Every notify method iterates a copy of the listener list taken under the instance lock,
 * so a listener may add or remove listeners during a callback. On success it first finds the file
 * name whose stored download id matches, through DownloadInfoPrefs store names. It then sends a
 * package-local broadcast whose action is built from that name, before calling the listeners.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.lifecycle.UpdateReceiver;
import sdk.app.core.host.StringDecoder;
import lib.prefs.store.PrefsStore;
import lib.support.device.FileUtil;
import lib.support.device.PermissionChecker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class DownloadManager {

    //用來保存下载监听
    public List<ProgressListener> reporters = new ArrayList<>();

    /**
     * Builds a per-file broadcast action by appending a decoded suffix to the file name. Receivers
     * must build it the same way to match what notifyDownloadSuccess sends.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String fileName){

        return  fileName+ StringDecoder.decode(new byte[]{}, new byte[]{});

    }


    /**
     * 启动下载任务，下载文件
     * @param context 上下文
     * @param url 下载URL
     * @param destDir 存储到指定目录
     * @param destFileName 存储的文件名
     * @param override 是否覆盖已存在的文件
     * @param showNotification 显示通知
     * @return 返回下载ID
     */
    public abstract long enqueue(Context context, String url, String destDir, String destFileName,boolean override, boolean showNotification);


    public abstract long enqueue(Context context, String url, String referer,String destDir, String destFileName,boolean override, boolean showNotification);

    /**
     *
     * @param status it's status
     * @return 获取当前是否正在下载中
     */
   public abstract boolean isDownloading(int status);
    public abstract boolean isDownloading(Context context,long downloadId);

   //下载失败时的状态
    public abstract int statusFailed();

    //下载完成的状态
    public abstract int statusFinish();

    //暂停时的状态
    public abstract int statusPause();

    //开始时候的状态
    public abstract int statusStart();

    //查询下载状态 返回参数即为上述状态方法
    public abstract int queryDownloadStatus(Context context,long downloadId);

    /**
     * 是否已经下载完成
     * @param context
     * @param downloadId 任务ID
     * @return ture 为存在并完成 ，false 不存在或者失败
     */
    public abstract boolean isDownloaded(Context context,long downloadId);

    /**
     *
     * @param context
     * @param downloadId 下载ID
     * @return 下载的文件
     */
    public abstract File queryDownloadLocalFile(Context context,long downloadId);

    /**
     * 取消下载任务
     * @param context
     * @param downloadId 下载任务ID
     */
    public abstract void cancel(Context context,long downloadId);

    /**
     * @return 是否清理成功
     */
    public  boolean clearUnUsedFiles(Context context){

        // Works on the directory chosen by getNeptuneDownloadDir. That directory is not created
        // here, so a missing directory makes this method return false.
        File target = new File(getNeptuneDownloadDir(context));

        if(target.isDirectory() && target.exists()){

            File[] files = target.listFiles();

            // listFiles returns null on an I/O error, which is reported as false.
            if (files == null) {
                return false;
            }

            for(File file : files){

                if (file == null) {
                    continue;
                }

                String fileName = file.getName();
                int splitIndex = fileName.lastIndexOf('.');
                // The suffix keeps the dot, so "a.TMP" gives ".TMP". A name with no dot gives null
                // and goes on to the age check.
                String suffix = (splitIndex > -1) ? fileName.substring(splitIndex) : null;

                // Files whose lowercased suffix equals a decoded extension are kept whatever their
                // age.
                if (suffix != null && suffix.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    continue;
                }

                long lastModifiedTime = file.lastModified();
                long nowDate = System.currentTimeMillis();

                // Deletes files last modified more than 15 days ago. 15 days is 1,296,000,000 ms,
                // so a file 16 days old (1,382,400,000 ms) is deleted and one 14 days old stays.
                if (nowDate - lastModifiedTime > TimeUnit.DAYS.toMillis(15)) {
                    // A failed delete is ignored and the loop continues; the method still returns
                    // true.
                    try {
                        FileUtil.deleteFile(file);
                    } catch (IOException e) {
                        // ignore
                    }
                }

            }

            return true;
        }else{
            return false;
        }
    }
    /**
     * 获取下载文件存放的目录名
     */
    public  String getNeptuneDownloadDir(Context context) {

        File file;
        // From API 30 (R) the app-specific external Downloads directory is used, with no
        // permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            //保存到自己的文件夹
            int permission = PermissionChecker.getPermissionState(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(permission == PackageManager.PERMISSION_GRANTED){
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                file = new File(downloadsDir, context.getPackageName());
            }else{
                file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Only the path is returned; the directory may not exist yet.
        return file.getAbsolutePath();


    }

    /**
     * 增加下载监听
     * @param progressListener
     * @return
     */
    public synchronized boolean addReporter(ProgressListener progressListener) {
        // A null listener is refused and reported as false. A duplicate is added again and then
        // gets each event twice.
        if(progressListener == null){
            return false;
        }
        return reporters.add(progressListener);
    }

    /**
     * 移除下载监听
     * @param progressListener
     * @return
     */
    public synchronized  boolean removeReporter(ProgressListener progressListener) {
        // Removes only the first matching entry.
        return reporters.remove(progressListener);
    }

    /**
     * 下载立即开始
     * @param downloadId
     */
    public final void notifyDownloadStart(long downloadId) {
        // The copy from snapshotReporters lets listeners add or remove listeners during the
        // callback without touching the list being iterated. A listener added during a round gets
        // only later events.
        for (ProgressListener listener : snapshotReporters()) {
            listener.onStart(downloadId);
        }
    }

    /**
     * 下载异步准备好文件名通知
     * @param downloadId 下载ID
     * @param originFilename 需要保存文件名
     */
    public final void notifyStartDownloadPrepared(long downloadId, String originFilename) {

        for (ProgressListener listener : snapshotReporters()) {
            listener.onPrepared(downloadId, originFilename);
        }
    }


    /**
     * 下载进度变化时通知
     * @param downloadId 任务ID
     * @param downloadBytes 当前已经下载的字节数
     * @param totalBytes 总字节数
     */
    public final void notifyProgressChanged(long downloadId, long downloadBytes, long totalBytes) {

        for (ProgressListener listener : snapshotReporters()) {
            listener.onProgress(downloadId, downloadBytes, totalBytes);
        }
    }

    /**
     * 下载任务失败时通知
     * @param downloadId 任务ID
     * @param errorMsg 错误消息
     */
    public final void notifyDownloadFailed(long downloadId, String errorMsg) {

        for (ProgressListener listener : snapshotReporters()) {
            listener.onFailed(downloadId, errorMsg);
        }
    }

    /**
     * 下载任务完成后通知
     * @param downloadId 任务ID
     */
    public final  void notifyDownloadSuccess(long downloadId,String destfile) {
        // The context comes from the UpdateReceiver singleton, not from the caller.
        Context context = UpdateReceiver.getInstance().getContext();
        //发送一个这个文件下载成功的广播，针对这个文件的下载的事件
        String fileName = findFileNameById(context,downloadId);
        if (!TextUtils.isEmpty(fileName)){
                Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(fileName));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
        }
        // Listeners are called only after the broadcast has been sent.
        for (ProgressListener listener : snapshotReporters()) {
            listener.onComplete(downloadId,destfile);
        }
    }

    /**
     * 下载任务创建时的通知
     * @param downloadId 任务ID
     */
    public final void notifyDownloadCreate(long downloadId) {

        for (ProgressListener listener : snapshotReporters()) {
            listener.onCreate(downloadId);
        }
    }

    /**
     *下载暂停的通知
     * @param downloadId 任务
     */
    public final void notifyDownloadPaused(long downloadId) {

        for (ProgressListener listener : snapshotReporters()) {
            listener.onPause(downloadId);
        }
    }
    /**
     * 下载任务正在等待
     * @param downloadId 任务ID
     * @param reason 状态
     */
    public final void notifyDownloadOnWait(long downloadId, int reason) {
        for (ProgressListener listener : snapshotReporters()) {
            listener.onWait(downloadId, reason);
        }
    }


    private  synchronized String findFileNameById(Context context,long downloadId){

        // Reads the list of known file names stored under a decoded store name and key.
        List<String> allKey = PrefsStore.getStringList(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if(allKey!=null){

            for (String fileName : allKey) {
                // Each name's id is read from its own DownloadInfoPrefs store, and a missing id
                // reads as -1L. A downloadId of -1 therefore matches the first name that has no id
                // stored.
                long curId = PrefsStore.getLong(context, DownloadInfoPrefs.prefsName(fileName),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                if (curId == downloadId) {

                    // If two names share an id, the first in the list wins.
                    return fileName;
                }
            }

        }
        return null;

    }

    /**
     * Copies the list under the same lock that add and remove use, so callers iterate a stable
     * list.
     */
    private synchronized Collection<ProgressListener> snapshotReporters() {
        return new ArrayList<ProgressListener>(reporters);
    }
}
