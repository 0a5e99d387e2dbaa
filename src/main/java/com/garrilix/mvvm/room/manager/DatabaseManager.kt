package com.garrilix.mvvm.room.manager

import android.app.Application
import androidx.room.Room
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.room.AppDatabase

/** Opens the app's database once per Application. Queries may run on the main thread (the charge calendar reads there). */
object DatabaseManager {
    private var app: Application? = null
    private var database: AppDatabase? = null

    @JvmStatic
    @Synchronized
    fun getDatabase(): AppDatabase {
        val current = AppConstants.app
        if (database == null || app !== current) {
            database?.close()
            database = Room.databaseBuilder(current, AppDatabase::class.java, "walk.db")
                .allowMainThreadQueries()
                .build()
            app = current
        }
        return database!!
    }
}
