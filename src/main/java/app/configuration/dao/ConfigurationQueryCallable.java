/*
 * Runs the one-row configuration query for the Flow built by
 * ConfigurationDaoImpl.observeConfiguration and maps the row into an AppConfiguration. It borrows
 * the DAO's database and converters. Room calls it again each time application_configuration
 * changes, so one RoomSQLiteQuery instance is shared across all those runs. Each run opens and
 * closes its own cursor but leaves the statement unreleased.
 */
package app.configuration.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converters.ConfigurationConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.talvario.ipragaz.features.application.data.local.db.entity.AppConfiguration;
import com.talvario.ipragaz.features.application.data.local.db.entity.ComponentText;
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationLabels;
import com.talvario.ipragaz.features.application.data.local.db.entity.LocationScreenItems;

/**
 * Holds the DAO and an acquired statement; the statement must stay valid for as long as the Flow
 * can re-run this callable.
 */
public final class ConfigurationQueryCallable implements Callable {
    public final ConfigurationDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    public ConfigurationQueryCallable(ConfigurationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase __db = dao.database;
        ConfigurationConverters __converters = dao.converters;
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name on every run, so a table lacking one of these columns
            // fails here with IllegalArgumentException.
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
                // Nonzero integers map to true, matching the 1/0 written by the DAO's bind
                // methods.
                _tmpIsShowTutorial = _tmp != 0;
                final String _tmpSssURL;
                _tmpSssURL = _cursor.getString(_cursorIndexOfSssURL);
                final String _tmpSozlesmelerURL;
                _tmpSozlesmelerURL = _cursor.getString(_cursorIndexOfSozlesmelerURL);
                final String _tmpTabItemTexts;
                // NULL JSON columns are handed to the converters as null rather than read as text.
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
            // Only the cursor is closed here; the statement outlives this call because the next
            // emission queries with it again.
            _cursor.close();
        }
    }

    // The query is reused for every emission, so it is released only when this callable is collected
    @Override
    public final void finalize() {
        _statement.release();
    }
}
