/*
 * Stores charge days and reads them back in time order, either by a millisecond range or by month
 * key.
 */
package com.garrilix.mvvm.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilix.mvvm.room.entity.ChargeRecord;

import java.util.List;

@Dao
public interface ChargeDao {
    /** Keeps the first record of a date: a charging day counts once. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ChargeRecord record);

    /**
     * BETWEEN includes both ends, so records at exactly start or end are returned.
     */
    @Query("SELECT * FROM charge_record WHERE time BETWEEN :start AND :end ORDER BY time")
    List<ChargeRecord> getChargeRecords(long start, long end);

    @Query("SELECT * FROM charge_record WHERE ym = :ym ORDER BY time")
    List<ChargeRecord> getChargeRecordsByYm(String ym);
}
