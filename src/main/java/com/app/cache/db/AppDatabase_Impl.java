/*
 * Supplies Room with an open helper whose callback creates, upgrades and opens the schema, an
 * invalidation tracker over both tables, and lazily created DAOs. The helper factory comes from
 * the DatabaseConfiguration, the callback hands the opened database back to Room, and each DAO is
 * built once per database object and then reused.
 */
package com.app.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.dao.AnnouncementDao;
import app.data.dao.AnnouncementDao_Impl;
import app.data.dao.ServerDao;
import app.data.dao.ServerDao_Impl;

/**
 * The implementation Room.databaseBuilder looks up (no annotation processor runs in this build):
 * creates the two tables and hands out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked creation below publishes a fully built DAO to other threads.
   */
  private volatile AnnouncementDao announcementDao;
  private volatile ServerDao serverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the helper compares it with the stored version to choose create or
    // upgrade.
    final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`announcement_id` TEXT NOT NULL, `title` TEXT, `message` TEXT, `isUpdate` INTEGER NOT NULL, `versionCode` TEXT, PRIMARY KEY(`announcement_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`server_id` TEXT NOT NULL, `ipAddress` TEXT, `serverName` TEXT, PRIMARY KEY(`server_id`))");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables, losing cached announcements and servers, then recreates
        // them.
        db.execSQL("DROP TABLE IF EXISTS `announcement`");
        db.execSQL("DROP TABLE IF EXISTS `servers`");
        onCreate(db);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Starts invalidation tracking on the opened database so observed queries see writes.
        internalInitInvalidationTracker(db);
      }
    };
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches both tables by name so queries on them can be refreshed after writes.
    return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "announcement", "servers");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    // Deletes rows only; the tables and schema version stay.
    db.execSQL("DELETE FROM `announcement`");
    db.execSQL("DELETE FROM `servers`");
  }

  @Override
  public AnnouncementDao announcementDao() {
    if (announcementDao == null) {
      synchronized (this) {
        if (announcementDao == null) announcementDao = new AnnouncementDao_Impl(this);
      }
    }
    return announcementDao;
  }

  @Override
  public ServerDao serverDao() {
    if (serverDao == null) {
      synchronized (this) {
        if (serverDao == null) serverDao = new ServerDao_Impl(this);
      }
    }
    return serverDao;
  }
}
