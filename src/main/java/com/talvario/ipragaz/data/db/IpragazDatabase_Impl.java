/*
 * Defines the database's three tables, `application_configuration`, `user` and `basket`, and gives
 * out one data-access object per table. When Room opens the file it calls back into the delegate
 * built in `createOpenHelper`. A new file gets its tables created, and an existing one has its
 * actual columns compared with the expected ones. Once open, the database is stored and hooked to
 * the invalidation tracker. The three accessors build their objects lazily and share this instance
 * as their lock, and `clearAllTables` deletes every row in one transaction before compacting the
 * file.
 */
package com.talvario.ipragaz.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.basket.BasketDao;
import app.basket.BasketDao2;
import app.configuration.dao.ApplicationSettingDao;
import app.configuration.dao.ConfigurationDaoImpl;
import user.db.UserDao;
import user.db.UserDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IpragazDatabase_Impl extends IpragazDatabase {
    /**
     * Each accessor below reads these volatile fields outside the lock, so a fully built object
     * seen by one thread is visible to the others.
     */
    public volatile ConfigurationDaoImpl _applicationSettingDao;
    public volatile BasketDao2 _basketDao;
    public volatile UserDaoImpl _userDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views. Observers are told about
        // changes only for the three table names listed here.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "application_configuration", "user", "basket");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema version given here is compared by `RoomOpenHelper` with the version stored in
        // the file to decide whether migration is needed. The first hash passed after this
        // delegate must match the one written into `room_master_table` below.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `application_configuration` (`id` INTEGER NOT NULL, `isShowTutorial` INTEGER NOT NULL, `sssURL` TEXT NOT NULL, `sozlesmelerURL` TEXT NOT NULL, `tabItemTexts` TEXT, `locationScreenItems` TEXT, `product` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` TEXT, `userPhoneNumber` TEXT, `userFormatPhoneNumber` TEXT, `userType` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `bornDate` TEXT, `county` TEXT, `city` TEXT, `basketId` TEXT, `plates` TEXT, `point` TEXT, `isReadedNotifications` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`id` INTEGER NOT NULL, `basketId` TEXT, `basketProductsCount` INTEGER, PRIMARY KEY(`id`))");
                // The master table keeps a single row with the fixed id 42, and `INSERT OR
                // REPLACE` overwrites it rather than adding another row. Opening the file later
                // reads this row and compares it with the expected identity hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f03b82a6107980a6c57fd3e98f3d1b8d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `application_configuration`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `basket`");
                if (config.callbacks != null) {
                    Iterator it = config.callbacks.iterator();
                    while (it.hasNext()) {
                        // registered callbacks are only null-checked here
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                if (config.callbacks != null) {
                    Iterator it = config.callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                        // The null check on `db` runs only inside the loop. With no callbacks
                        // registered, nothing here runs at all.
                        Intrinsics.checkNotNullParameter(db, "db");
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is initialised on it. Callbacks'
                // `onOpen` runs last, so they see a database that is already stored and tracked.
                IpragazDatabase_Impl.this.mDatabase = db;
                IpragazDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (config.callbacks != null) {
                    Iterator it = config.callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are removed before migrations change the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The arguments to each `Column` are the name, the type, whether it is not null,
                // its position in the primary key (0 means not part of it), the default value and
                // the creation source. For example, `id` is NOT NULL with key position 1, while
                // `tabItemTexts` is nullable with position 0. The empty sets mean no foreign keys
                // and no indices.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("isShowTutorial", new TableInfo.Column("isShowTutorial", "INTEGER", true, 0, null, 1));
                hashMap.put("sssURL", new TableInfo.Column("sssURL", "TEXT", true, 0, null, 1));
                hashMap.put("sozlesmelerURL", new TableInfo.Column("sozlesmelerURL", "TEXT", true, 0, null, 1));
                hashMap.put("tabItemTexts", new TableInfo.Column("tabItemTexts", "TEXT", false, 0, null, 1));
                hashMap.put("locationScreenItems", new TableInfo.Column("locationScreenItems", "TEXT", false, 0, null, 1));
                hashMap.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                TableInfo expectedApplicationConfiguration = new TableInfo("application_configuration", hashMap, hashSet, new HashSet(0));
                // `TableInfo.read` reads the columns the file really has. When they differ,
                // `RoomOpenHelper` treats the false result as a failed migration and fails with
                // this message, which shows both the expected and the found schema.
                TableInfo foundApplicationConfiguration = TableInfo.read(db, "application_configuration");
                if (!expectedApplicationConfiguration.equals(foundApplicationConfiguration)) {
                    return new RoomOpenHelper.ValidationResult(false, "application_configuration(com.talvario.ipragaz.features.application.data.local.db.entity.ApplicationSettingEntity).\n Expected:\n" + expectedApplicationConfiguration + "\n Found:\n" + foundApplicationConfiguration);
                }
                // Only `id` is NOT NULL in `user`. `isReadedNotifications` is a nullable INTEGER,
                // just as in its CREATE statement, so both places must change together.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(15);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap2.put("userPhoneNumber", new TableInfo.Column("userPhoneNumber", "TEXT", false, 0, null, 1));
                hashMap2.put("userFormatPhoneNumber", new TableInfo.Column("userFormatPhoneNumber", "TEXT", false, 0, null, 1));
                hashMap2.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap2.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                hashMap2.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap2.put("bornDate", new TableInfo.Column("bornDate", "TEXT", false, 0, null, 1));
                hashMap2.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, 1));
                hashMap2.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                hashMap2.put("basketId", new TableInfo.Column("basketId", "TEXT", false, 0, null, 1));
                hashMap2.put("plates", new TableInfo.Column("plates", "TEXT", false, 0, null, 1));
                hashMap2.put("point", new TableInfo.Column("point", "TEXT", false, 0, null, 1));
                hashMap2.put("isReadedNotifications", new TableInfo.Column("isReadedNotifications", "INTEGER", false, 0, null, 1));
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedUser = new TableInfo("user", hashMap2, hashSet2, new HashSet(0));
                TableInfo foundUser = TableInfo.read(db, "user");
                if (!expectedUser.equals(foundUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity).\n Expected:\n" + expectedUser + "\n Found:\n" + foundUser);
                }
                // Tables are checked in order and the first mismatch returns at once. If `user`
                // differs, `basket` is never read.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("basketId", new TableInfo.Column("basketId", "TEXT", false, 0, null, 1));
                hashMap3.put("basketProductsCount", new TableInfo.Column("basketProductsCount", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                TableInfo expectedBasket = new TableInfo("basket", hashMap3, hashSet3, new HashSet(0));
                TableInfo foundBasket = TableInfo.read(db, "basket");
                if (!expectedBasket.equals(foundBasket)) {
                    return new RoomOpenHelper.ValidationResult(false, "basket(com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity).\n Expected:\n" + expectedBasket + "\n Found:\n" + foundBasket);
                }
                // Reached only when all three tables match their expected definitions exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f03b82a6107980a6c57fd3e98f3d1b8d", "363aa615fba2c4ef3f656d284d3bf53b");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper is built by the factory from the configuration, using the database name and
        // the callback above. A null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // With no auto-migrations here, any migrations can only come from the builder
        // configuration.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the three DAO types maps to an empty list, so no type converters have to be
        // supplied.
        Map<Class<?>, List<Class<?>>> mapHashMap = new HashMap<>();
        mapHashMap.put(UserDao.class, Collections.emptyList());
        mapHashMap.put(ApplicationSettingDao.class, Collections.emptyList());
        mapHashMap.put(BasketDao.class, Collections.emptyList());
        return mapHashMap;
    }

    /**
     * Double-checked locking: the fast path returns the cached object without locking. Otherwise
     * the object is created under the lock at most once, and a thread that loses the race gets the
     * instance the winner built.
     */
    @Override
    public final UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * Built the same way as `userDao`. Because all three accessors lock on this same instance,
     * creating one object briefly blocks the others.
     */
    @Override
    public final ApplicationSettingDao applicationSettingDao() {
        ApplicationSettingDao applicationSettingDao;
        if (this._applicationSettingDao != null) {
            return this._applicationSettingDao;
        }
        synchronized (this) {
            if (this._applicationSettingDao == null) {
                this._applicationSettingDao = new ConfigurationDaoImpl(this);
            }
            applicationSettingDao = this._applicationSettingDao;
        }
        return applicationSettingDao;
    }

    /**
     * Built lazily with the same double-checked pattern and the same lock as the other two
     * accessors.
     */
    @Override
    public final BasketDao basketDao() {
        BasketDao basketDao;
        if (this._basketDao != null) {
            return this._basketDao;
        }
        synchronized (this) {
            if (this._basketDao == null) {
                this._basketDao = new BasketDao2(this);
            }
            basketDao = this._basketDao;
        }
        return basketDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows queries there.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any of them throws,
            // `setTransactionSuccessful` is skipped and `endTransaction` rolls back every delete.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `application_configuration`");
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `basket`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint copies the write-ahead log back into the main file. `VACUUM`
            // runs only when no transaction is still open, because SQLite rejects it inside one.
            // If a caller had an outer transaction open, the vacuum is skipped.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
