/*
 * Runs the basket read query for the Flow built by BasketDao2.observeBasket, mapping the first row
 * of `basket` to a BasketEntity, or to null when the table is empty. The Flow calls it again after
 * every change to the table, so the same query object is reused across calls. Each call closes its
 * own cursor but keeps the query.
 */
package app.basket;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity;

public final class BasketQueryCallable implements Callable<BasketEntity> {
    /**
     * Held only for its database, which every call queries.
     */
    public final BasketDao2 dao;
    public final RoomSQLiteQuery statement;

    public BasketQueryCallable(BasketDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final BasketEntity call() throws Exception {
        Cursor rawQuery = DBUtil.query(dao.database, this.statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
            int basketId = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketId");
            int productCount = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketProductsCount");
            // NULL columns are read as null: a row (5, NULL, 3) yields BasketEntity(5, null, 3).
            BasketEntity basketEntity = null;
            if (rawQuery.moveToFirst()) {
                basketEntity = new BasketEntity(
                    rawQuery.getInt(id),
                    rawQuery.isNull(basketId) ? null : rawQuery.getString(basketId),
                    rawQuery.isNull(productCount) ? null : rawQuery.getInt(productCount)
                );
            }
            return basketEntity;
        } finally {
            rawQuery.close();
        }
    }

    // The query is re-run on every change, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
