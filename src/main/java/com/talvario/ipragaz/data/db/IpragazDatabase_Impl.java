package com.talvario.ipragaz.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.basket.BasketDao;
import basket.BasketDao_Impl;
import app.configuration.dao.ApplicationSettingDao;
import configuration.ApplicationSettingDao_Impl;
import user.db.UserDao;
import user.UserDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.Migration;
import runtime.Intrinsics;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;
import util.DBUtil;
import util.TableInfo;

public final class IpragazDatabase_Impl extends IpragazDatabase {
    public volatile ApplicationSettingDao_Impl _applicationSettingDao;
    public volatile BasketDao_Impl _basketDao;
    public volatile UserDao_Impl _userDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The names passed here must match the table names in the create statements below, or
        // writes to a table will not notify observers of it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "application_configuration", "user", "basket");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with version 14; raising the schema version requires changing this
        // number together with the identity hash.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void a(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `application_configuration` (`id` INTEGER NOT NULL, `isShowTutorial` INTEGER NOT NULL, `sssURL` TEXT NOT NULL, `sozlesmelerURL` TEXT NOT NULL, `tabItemTexts` TEXT, `locationScreenItems` TEXT, `product` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` TEXT, `userPhoneNumber` TEXT, `userFormatPhoneNumber` TEXT, `userType` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `bornDate` TEXT, `county` TEXT, `city` TEXT, `basketId` TEXT, `plates` TEXT, `point` TEXT, `isReadedNotifications` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`id` INTEGER NOT NULL, `basketId` TEXT, `basketProductsCount` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here must equal the identity hash passed to the open helper
                // below; on open the two are compared, so changing any table without changing both
                // makes the database fail to open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f03b82a6107980a6c57fd3e98f3d1b8d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void b(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `application_configuration`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `basket`");
                if (IpragazDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = IpragazDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        // registered callbacks are only null-checked here
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void c(SupportSQLiteDatabase db) {
                if (IpragazDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = IpragazDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                        Intrinsics.f(db, "db");
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void d(SupportSQLiteDatabase db) {
                // The database reference is set before the invalidation tracker is initialised,
                // because the tracker works through it.
                IpragazDatabase_Impl.this.mDatabase = db;
                IpragazDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (IpragazDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = IpragazDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).a(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void e(SupportSQLiteDatabase db) {
                DBUtil.a(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult f(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                // In each column the first number marks the primary-key position (1 for id, 0
                // otherwise) and the final flag is NOT NULL, mirroring the create statements
                // above.
                hashMap.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap.put("isShowTutorial", new TableInfo.Column(0, 1, "isShowTutorial", "INTEGER", null, true));
                hashMap.put("sssURL", new TableInfo.Column(0, 1, "sssURL", "TEXT", null, true));
                hashMap.put("sozlesmelerURL", new TableInfo.Column(0, 1, "sozlesmelerURL", "TEXT", null, true));
                hashMap.put("tabItemTexts", new TableInfo.Column(0, 1, "tabItemTexts", "TEXT", null, false));
                hashMap.put("locationScreenItems", new TableInfo.Column(0, 1, "locationScreenItems", "TEXT", null, false));
                hashMap.put("product", new TableInfo.Column(0, 1, "product", "TEXT", null, false));
                // No foreign keys and no indices are expected, so a table that gained either fails
                // validation.
                HashSet hashSet = new HashSet(0);
                TableInfo expectedApplicationConfiguration = new TableInfo("application_configuration", hashMap, hashSet, new HashSet(0));
                TableInfo foundApplicationConfiguration = TableInfo.a(db, "application_configuration");
                if (!expectedApplicationConfiguration.equals(foundApplicationConfiguration)) {
                    return new RoomOpenHelper.ValidationResult("application_configuration(com.talvario.ipragaz.features.application.data.local.db.entity.ApplicationSettingEntity).\n Expected:\n" + expectedApplicationConfiguration + "\n Found:\n" + foundApplicationConfiguration, false);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(15);
                hashMap2.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap2.put("userId", new TableInfo.Column(0, 1, "userId", "TEXT", null, false));
                hashMap2.put("userPhoneNumber", new TableInfo.Column(0, 1, "userPhoneNumber", "TEXT", null, false));
                hashMap2.put("userFormatPhoneNumber", new TableInfo.Column(0, 1, "userFormatPhoneNumber", "TEXT", null, false));
                hashMap2.put("userType", new TableInfo.Column(0, 1, "userType", "TEXT", null, false));
                hashMap2.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
                hashMap2.put("surname", new TableInfo.Column(0, 1, "surname", "TEXT", null, false));
                hashMap2.put("email", new TableInfo.Column(0, 1, "email", "TEXT", null, false));
                hashMap2.put("bornDate", new TableInfo.Column(0, 1, "bornDate", "TEXT", null, false));
                hashMap2.put("county", new TableInfo.Column(0, 1, "county", "TEXT", null, false));
                hashMap2.put("city", new TableInfo.Column(0, 1, "city", "TEXT", null, false));
                hashMap2.put("basketId", new TableInfo.Column(0, 1, "basketId", "TEXT", null, false));
                hashMap2.put("plates", new TableInfo.Column(0, 1, "plates", "TEXT", null, false));
                hashMap2.put("point", new TableInfo.Column(0, 1, "point", "TEXT", null, false));
                hashMap2.put("isReadedNotifications", new TableInfo.Column(0, 1, "isReadedNotifications", "INTEGER", null, false));
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedUser = new TableInfo("user", hashMap2, hashSet2, new HashSet(0));
                TableInfo foundUser = TableInfo.a(db, "user");
                if (!expectedUser.equals(foundUser)) {
                    return new RoomOpenHelper.ValidationResult("user(com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity).\n Expected:\n" + expectedUser + "\n Found:\n" + foundUser, false);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap3.put("basketId", new TableInfo.Column(0, 1, "basketId", "TEXT", null, false));
                hashMap3.put("basketProductsCount", new TableInfo.Column(0, 1, "basketProductsCount", "INTEGER", null, false));
                HashSet hashSet3 = new HashSet(0);
                TableInfo expectedBasket = new TableInfo("basket", hashMap3, hashSet3, new HashSet(0));
                TableInfo foundBasket = TableInfo.a(db, "basket");
                if (!expectedBasket.equals(foundBasket)) {
                    return new RoomOpenHelper.ValidationResult("basket(com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity).\n Expected:\n" + expectedBasket + "\n Found:\n" + foundBasket, false);
                }
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        }, "f03b82a6107980a6c57fd3e98f3d1b8d", "363aa615fba2c4ef3f656d284d3bf53b");
        // The open helper is created from the configuration's context, database name and factory,
        // with the callback that runs the steps above.
        Context context = config.a;
        Intrinsics.f(context, "context");
        return config.c.create(new SupportSQLiteOpenHelper.Configuration(context, config.b, _openCallback, false));
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
        // No automatic migrations are declared, so schema changes need hand-written migrations or
        // destructive recreation.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter supplied at
        // build time.
        Map<Class<?>, List<Class<?>>> mapHashMap = new HashMap<>();
        mapHashMap.put(UserDao.class, Collections.emptyList());
        mapHashMap.put(ApplicationSettingDao.class, Collections.emptyList());
        mapHashMap.put(BasketDao.class, Collections.emptyList());
        return mapHashMap;
    }

    @Override
    public final UserDao getUserDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    @Override
    public final ApplicationSettingDao getApplicationSettingDao() {
        ApplicationSettingDao applicationSettingDao;
        if (this._applicationSettingDao != null) {
            return this._applicationSettingDao;
        }
        synchronized (this) {
            if (this._applicationSettingDao == null) {
                this._applicationSettingDao = new ApplicationSettingDao_Impl(this);
            }
            applicationSettingDao = this._applicationSettingDao;
        }
        return applicationSettingDao;
    }

    @Override
    public final BasketDao getBasketDao() {
        BasketDao basketDao;
        if (this._basketDao != null) {
            return this._basketDao;
        }
        synchronized (this) {
            if (this._basketDao == null) {
                this._basketDao = new BasketDao_Impl(this);
            }
            basketDao = this._basketDao;
        }
        return basketDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Clearing blocks on disk work, so it is refused on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `application_configuration`");
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `basket`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs after the transaction ends so the deleted rows are flushed out
            // of the write-ahead log before the file is compacted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
