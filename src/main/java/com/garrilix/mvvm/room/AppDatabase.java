/*
 * Room database holding the single charge_record table at schema version 1; its rows are reached
 * through getChargeDao.
 */
package com.garrilix.mvvm.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.garrilix.mvvm.room.dao.ChargeDao;
import com.garrilix.mvvm.room.entity.ChargeRecord;

/** The app's database. */
@Database(entities = {ChargeRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChargeDao getChargeDao();
}
