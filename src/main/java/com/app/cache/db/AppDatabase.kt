/*
 * Declares the Room database and its two DAO accessors, implemented by AppDatabase_Impl.
 */
package com.app.cache.db

import androidx.room.RoomDatabase
import app.data.dao.AnnouncementDao
import app.data.dao.ServerDao

/** The app's Room database: the `announcement` and `servers` tables. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun announcementDao(): AnnouncementDao

    abstract fun serverDao(): ServerDao
}
