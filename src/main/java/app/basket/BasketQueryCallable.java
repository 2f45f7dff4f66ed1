package app.basket;

import android.database.Cursor;

import androidx.room.E_2;

import java.util.concurrent.Callable;

import entity.BasketEntity;

/**
 * Query body for the observed basket stream, run again after each change to the table.
 */
public final class BasketQueryCallable implements Callable<BasketEntity> {
    public final BasketDao2 dao;
    public final E_2 statement;

    public BasketQueryCallable(BasketDao2 dao, E_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final BasketEntity call() throws Exception {
        // Columns are resolved by name on every run, and an empty table gives null.
        Cursor rawQuery = E1.b_2.b(dao.database, this.statement);
        try {
            int id = E1.a_2.a(rawQuery, "id");
            int basketId = E1.a_2.a(rawQuery, "basketId");
            int productCount = E1.a_2.a(rawQuery, "basketProductsCount");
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
            // Only the cursor is closed here; the statement is reused by later runs.
            rawQuery.close();
        }
    }

    // The query is re-run on every change, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.o();
    }
}
