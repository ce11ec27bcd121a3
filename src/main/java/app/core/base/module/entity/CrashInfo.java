/*
 * Room table row for one crash: process, thread, time, pid, version, stack trace, message, an
 * uploaded flag and a count.
 */
package app.core.base.module.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 崩溃信息（AppDatabase 的表；列与 AppDatabase_Impl 的校验一致：10 列）
 */
@Entity
public class CrashInfo {
    /**
     * With autoGenerate, a row inserted with id 0 gets the next id from Room.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String processName;
    public String threadName;
    public long time;
    public int pid;
    public int versionCode;
    public String stackTrace;
    public boolean uploaded;
    public int count;
    public String message;
}
