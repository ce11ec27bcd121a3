/*
 * Room table row holding report content and a time, keyed by a generated id.
 */
package app.core.base.module.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 崩溃上报记录（AppDatabase 的表；列与 AppDatabase_Impl 的校验一致：3 列）
 */
@Entity
public class CrashReport {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String content;
    public long time;
}
