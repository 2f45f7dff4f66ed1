package app.basket;

import H1.f_2;

import N9.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.d_2;
import androidx.room.i_2;

import java.util.concurrent.Callable;

import entity.BasketEntity;
import m9.p_2;
import q9.c_2;

/**
 * Room data access for the single-row basket table; each query reads at most one row via LIMIT 1.
 */
public final class BasketDao2 implements BasketDao {
    public final RoomDatabase database;
    public final DeleteBasketStatement deleteStatement;
    public final i_2<BasketEntity> upsertionAdapter;

    public BasketDao2(RoomDatabase database) {
        this.database = database;
        this.deleteStatement = new DeleteBasketStatement(database);
        // Upsert pairs the insert adapter with the update adapter, so saving an existing id
        // updates that row.
        this.upsertionAdapter = new i_2<>(new InsertBasketAdapter(database), new UpdateBasketAdapter(database));
    }

    @Override
    public final Object getBasket(c_2<? super BasketEntity> continuation) {
        // The statement takes no bind arguments, hence the zero count.
        final E_2 statement = E_2.l(0, "SELECT * FROM basket LIMIT 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<BasketEntity> callable = new Callable<BasketEntity>() {
            @Override
            public BasketEntity call() throws Exception {
                // Columns are looked up by name rather than position, so reordering the table
                // columns does not break the mapping.
                Cursor rawQuery = E1.b_2.b(database, statement);
                try {
                    int id = E1.a_2.a(rawQuery, "id");
                    int basketId = E1.a_2.a(rawQuery, "basketId");
                    int productCount = E1.a_2.a(rawQuery, "basketProductsCount");
                    BasketEntity basketEntity = null;
                    // An empty table yields null rather than an exception.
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
                    // This one-shot statement is released after its single use; the observing
                    // query keeps its own statement alive instead.
                    statement.o();
                }
            }
        };
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return d_2.b(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertBasket(final BasketEntity basketEntity, c_2<? super p_2> continuation) {
        Callable<p_2> callable = new Callable<p_2>() {
            @Override
            public p_2 call() throws Exception {
                // The upsert runs in a transaction so a failure partway leaves no half-written
                // row.
                database.beginTransaction();
                try {
                    upsertionAdapter.a(basketEntity);
                    // Without marking success, endTransaction rolls the upsert back.
                    database.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return d_2.c(database, callable, continuation);
    }

    @Override
    public final j_2 observeBasket() {
        E_2 statement = E_2.l(0, "SELECT * FROM basket LIMIT 1");
        String[] tables = {"basket"};
        BasketQueryCallable callable = new BasketQueryCallable(this, statement);
        // The returned stream re-runs the query whenever the basket table changes.
        return d_2.a(database, tables, callable);
    }

    @Override
    public final Object getBasketWithSignal(c_2<? super BasketEntity> continuation) {
        // Same query and mapping as getBasket; null when the table is empty.
        final E_2 statement = E_2.l(0, "SELECT * FROM basket LIMIT 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<BasketEntity> callable = new Callable<BasketEntity>() {
            @Override
            public BasketEntity call() throws Exception {
                Cursor rawQuery = E1.b_2.b(database, statement);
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
                    rawQuery.close();
                    statement.o();
                }
            }
        };
        return d_2.b(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object clearBasket(c_2<? super p_2> continuation) {
        Callable<p_2> callable = new Callable<p_2>() {
            @Override
            public p_2 call() throws Exception {
                SharedSQLiteStatement sharedStatement = deleteStatement;
                // The acquired statement must always be handed back, which the outer finally
                // guarantees even when the delete throws.
                f_2 statement = sharedStatement.a();
                try {
                    database.beginTransaction();
                    try {
                        // Deletes every row, leaving the table empty.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return p_2.a;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Hands the statement back to the shared pool.
                    sharedStatement.c(statement);
                }
            }
        };
        return d_2.c(database, callable, continuation);
    }
}
