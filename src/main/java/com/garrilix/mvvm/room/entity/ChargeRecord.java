package com.garrilix.mvvm.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A day the phone started charging: one row per date. */
@Entity(tableName = "charge_record")
public class ChargeRecord {
    /** The date, TimeUtils.DATE pattern. */
    @PrimaryKey
    @NonNull
    public String date = "";

    /** The month, TimeUtils.YM pattern. */
    public String ym;

    /** The start of the day, in milliseconds. */
    public long time;

    public int countDay;
}
