/*
 * Stores and reads the app configuration row in the application_configuration table through Room.
 * Writes go through an upsert that first tries the INSERT adapter and falls back to the UPDATE
 * adapter keyed on id. Each adapter encodes the three nested objects as JSON text, or as NULL when
 * a field is null. getConfiguration and loadConfiguration each run the same one-row query once as
 * suspending calls. observeConfiguration hands that query to ConfigurationQueryCallable and
 * returns a Flow that re-runs it when the table changes. Every read maps columns by name back into
 * an AppConfiguration and yields null when the table has no rows.
 */
package app.configuration.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converters.ConfigurationConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.serialization.json.Json;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.talvario.ipragaz.features.application.data.local.db.entity.AppConfiguration;
import com.talvario.ipragaz.features.application.data.local.db.entity.ComponentText;
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationLabels;
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationScreenItems;

public final class ConfigurationDaoImpl implements ApplicationSettingDao {
    /**
     * Converter instance read by the query callables, including ConfigurationQueryCallable; the
     * decoding itself goes through static ConfigurationConverters methods.
     */
    public final ConfigurationConverters converters = new ConfigurationConverters();
    /**
     * Database every statement and query runs against; ConfigurationQueryCallable also reads it
     * through this field.
     */
    public final RoomDatabase database;
    /**
     * Pairs the INSERT adapter built below with an UPDATE adapter; saveConfiguration writes only
     * through it.
     */
    public final EntityUpsertionAdapter<AppConfiguration> insertionAdapter;

    public ConfigurationDaoImpl(RoomDatabase database) {
        this.database = database;
        // Insert half of the upsert. Parameters are 1-based and follow the column list of the
        // INSERT text, so a column added to the query needs a bind at the same position.
        EntityInsertionAdapter<AppConfiguration> configurationAdapter = new EntityInsertionAdapter<AppConfiguration>(database) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `application_configuration` (`id`,`isShowTutorial`,`sssURL`,`sozlesmelerURL`,`tabItemTexts`,`locationScreenItems`,`product`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, AppConfiguration entity) {
                stmt.bindLong(1, entity.id);
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat
                // any nonzero value as true.
                stmt.bindLong(2, entity.isShowTutorial ? 1L : 0L);
                stmt.bindString(3, entity.sssURL);
                stmt.bindString(4, entity.sozlesmelerURL);
                converters.getClass();
                LocationLabels it = entity.tabItemTexts;
                // Nested objects are stored as JSON text via kotlinx.serialization; a null field
                // becomes SQL NULL rather than text, and the read side checks isNull before
                // decoding.
                String labelsToString = it != null ? Json.Default.encodeToString(LocationLabels.Companion.serializer(), it) : null;
                if (labelsToString == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, labelsToString);
                }
                converters.getClass();
                LocationScreenItems locationScreenItems = entity.locationScreenItems;
                String screenItemsToString = locationScreenItems != null ? Json.Default.encodeToString(LocationScreenItems.Companion.serializer(), locationScreenItems) : null;
                if (screenItemsToString == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, screenItemsToString);
                }
                ComponentText product = entity.product;
                String productToString = product != null ? Json.Default.encodeToString(ComponentText.Companion.serializer(), product) : null;
                if (productToString == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, productToString);
                }
            }
        };
        // Update half: EntityUpsertionAdapter runs this when the insert fails on a unique-key
        // conflict, so saving id 1 a second time rewrites the existing row instead of adding one.
        this.insertionAdapter = new EntityUpsertionAdapter<>(configurationAdapter, new EntityDeletionOrUpdateAdapter<AppConfiguration>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE `application_configuration` SET `id` = ?,`isShowTutorial` = ?,`sssURL` = ?,`sozlesmelerURL` = ?,`tabItemTexts` = ?,`locationScreenItems` = ?,`product` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, AppConfiguration entity) {
                // Slots 1 to 7 mirror the insert binding exactly; the SET list writes id back to
                // the same value it is matched on.
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.isShowTutorial ? 1L : 0L);
                stmt.bindString(3, entity.sssURL);
                stmt.bindString(4, entity.sozlesmelerURL);
                converters.getClass();
                LocationLabels it = entity.tabItemTexts;
                String labelsToString = it != null ? Json.Default.encodeToString(LocationLabels.Companion.serializer(), it) : null;
                if (labelsToString == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, labelsToString);
                }
                converters.getClass();
                LocationScreenItems locationScreenItems = entity.locationScreenItems;
                String screenItemsToString = locationScreenItems != null ? Json.Default.encodeToString(LocationScreenItems.Companion.serializer(), locationScreenItems) : null;
                if (screenItemsToString == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, screenItemsToString);
                }
                ComponentText product = entity.product;
                String productToString = product != null ? Json.Default.encodeToString(ComponentText.Companion.serializer(), product) : null;
                if (productToString == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, productToString);
                }
                // Slot 8 is the WHERE id, so only the row whose key equals entity.id changes; an
                // id that matches no row updates nothing.
                stmt.bindLong(8, entity.id);
            }
        });
        new DeleteAllStatement(database);
    }

    @Override
    public final Object getConfiguration(Continuation<? super AppConfiguration> continuation) {
        // Taken from Room's query pool for this call with zero bind arguments; the finally block
        // below returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM application_configuration LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase __db = ConfigurationDaoImpl.this.database;
                ConfigurationConverters __converters = ConfigurationDaoImpl.this.converters;
                // Plain query outside a transaction; false means the cursor is read as returned
                // rather than copied into memory first.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the order of SELECT * does not matter; a
                    // missing column throws IllegalArgumentException before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsShowTutorial = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowTutorial");
                    int _cursorIndexOfSssURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sssURL");
                    int _cursorIndexOfSozlesmelerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sozlesmelerURL");
                    int _cursorIndexOfTabItemTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "tabItemTexts");
                    int _cursorIndexOfLocationScreenItems = CursorUtil.getColumnIndexOrThrow(_cursor, "locationScreenItems");
                    int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
                    AppConfiguration _result;
                    // LIMIT 1 gives at most one row; with no ORDER BY, which row comes back when
                    // several exist is left to SQLite.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsShowTutorial;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsShowTutorial);
                        // Reverses the 1/0 encoding: 1 gives true, 0 gives false, and any other
                        // stored integer also gives true.
                        _tmpIsShowTutorial = _tmp != 0;
                        final String _tmpSssURL;
                        _tmpSssURL = _cursor.getString(_cursorIndexOfSssURL);
                        final String _tmpSozlesmelerURL;
                        _tmpSozlesmelerURL = _cursor.getString(_cursorIndexOfSozlesmelerURL);
                        final String _tmpTabItemTexts;
                        // A NULL column is handed to the converter as a null string instead of
                        // being read with getString.
                        if (_cursor.isNull(_cursorIndexOfTabItemTexts)) {
                            _tmpTabItemTexts = null;
                        } else {
                            _tmpTabItemTexts = _cursor.getString(_cursorIndexOfTabItemTexts);
                        }
                        __converters.getClass();
                        final LocationLabels _tmpTabItemTexts_1 = ConfigurationConverters.labelsFromString(_tmpTabItemTexts);
                        final String _tmpLocationScreenItems;
                        if (_cursor.isNull(_cursorIndexOfLocationScreenItems)) {
                            _tmpLocationScreenItems = null;
                        } else {
                            _tmpLocationScreenItems = _cursor.getString(_cursorIndexOfLocationScreenItems);
                        }
                        final LocationScreenItems _tmpLocationScreenItems_1 = ConfigurationConverters.screenItemsFromString(_tmpLocationScreenItems);
                        final String _tmpProduct;
                        if (_cursor.isNull(_cursorIndexOfProduct)) {
                            _tmpProduct = null;
                        } else {
                            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                        }
                        final ComponentText _tmpProduct_1 = ConfigurationConverters.componentTextFromString(_tmpProduct);
                        // Arguments follow the same column order the INSERT and UPDATE bind.
                        _result = new AppConfiguration(_tmpId,_tmpIsShowTutorial,_tmpSssURL,_tmpSozlesmelerURL,_tmpTabItemTexts_1,_tmpLocationScreenItems_1,_tmpProduct_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even when mapping
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // false marks a non-transactional read; Room runs the callable off the caller's thread and
        // resumes the continuation with its result.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object loadConfiguration(Continuation<? super AppConfiguration> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM application_configuration LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase __db = ConfigurationDaoImpl.this.database;
                ConfigurationConverters __converters = ConfigurationDaoImpl.this.converters;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsShowTutorial = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowTutorial");
                    int _cursorIndexOfSssURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sssURL");
                    int _cursorIndexOfSozlesmelerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sozlesmelerURL");
                    int _cursorIndexOfTabItemTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "tabItemTexts");
                    int _cursorIndexOfLocationScreenItems = CursorUtil.getColumnIndexOrThrow(_cursor, "locationScreenItems");
                    int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
                    AppConfiguration _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsShowTutorial;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsShowTutorial);
                        _tmpIsShowTutorial = _tmp != 0;
                        final String _tmpSssURL;
                        _tmpSssURL = _cursor.getString(_cursorIndexOfSssURL);
                        final String _tmpSozlesmelerURL;
                        _tmpSozlesmelerURL = _cursor.getString(_cursorIndexOfSozlesmelerURL);
                        final String _tmpTabItemTexts;
                        if (_cursor.isNull(_cursorIndexOfTabItemTexts)) {
                            _tmpTabItemTexts = null;
                        } else {
                            _tmpTabItemTexts = _cursor.getString(_cursorIndexOfTabItemTexts);
                        }
                        __converters.getClass();
                        final LocationLabels _tmpTabItemTexts_1 = ConfigurationConverters.labelsFromString(_tmpTabItemTexts);
                        final String _tmpLocationScreenItems;
                        if (_cursor.isNull(_cursorIndexOfLocationScreenItems)) {
                            _tmpLocationScreenItems = null;
                        } else {
                            _tmpLocationScreenItems = _cursor.getString(_cursorIndexOfLocationScreenItems);
                        }
                        final LocationScreenItems _tmpLocationScreenItems_1 = ConfigurationConverters.screenItemsFromString(_tmpLocationScreenItems);
                        final String _tmpProduct;
                        if (_cursor.isNull(_cursorIndexOfProduct)) {
                            _tmpProduct = null;
                        } else {
                            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                        }
                        final ComponentText _tmpProduct_1 = ConfigurationConverters.componentTextFromString(_tmpProduct);
                        _result = new AppConfiguration(_tmpId,_tmpIsShowTutorial,_tmpSssURL,_tmpSozlesmelerURL,_tmpTabItemTexts_1,_tmpLocationScreenItems_1,_tmpProduct_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object saveConfiguration(final AppConfiguration configuration, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase __db = ConfigurationDaoImpl.this.database;
                // If upsert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                __db.beginTransaction();
                try {
                    ConfigurationDaoImpl.this.insertionAdapter.upsert(configuration);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        };
        // true sends the work to Room's transaction executor, so this write is serialized with
        // other transactional work.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow<AppConfiguration> observeConfiguration() {
        // Unlike the one-shot reads, this statement is not released after a query, because every
        // emission re-runs it through the same callable.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM application_configuration LIMIT 1", 0);
        // Only writes to the tables listed here trigger a re-query.
        String[] tableNames = {"application_configuration"};
        ConfigurationQueryCallable callable = new ConfigurationQueryCallable(this, _statement);
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }
}
