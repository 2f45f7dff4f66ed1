/*
 * Room data access for a `basket` table that is read as at most one row. Reads and writes are
 * wrapped in Callables and handed to CoroutinesRoom with the caller's Continuation, so they run as
 * suspend calls off the calling thread. observeBasket instead returns a Flow that re-runs its
 * query whenever `basket` changes. Writes go through two shared helpers built once in the
 * constructor: an upsertion adapter that pairs the insert and update adapters, and a reusable
 * DELETE statement. Every read maps the first row to a BasketEntity, or yields null when the table
 * is empty.
 */
package app.basket;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BasketDao2 implements BasketDao {
    public final RoomDatabase database;
    /**
     * Shared compiled DELETE statement, reused across calls; it must be acquired and released
     * around each use, as clearBasket does.
     */
    public final DeleteBasketStatement deleteStatement;
    public final EntityUpsertionAdapter<BasketEntity> upsertionAdapter;

    public BasketDao2(RoomDatabase database) {
        this.database = database;
        this.deleteStatement = new DeleteBasketStatement(database);
        // Room's upsertion adapter first tries the INSERT and, if that fails on a unique-key
        // conflict, runs the UPDATE instead, so a row with an existing id is overwritten rather
        // than rejected.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new InsertBasketAdapter(database), new UpdateBasketAdapter(database));
    }

    @Override
    public final Object getBasket(Continuation<? super BasketEntity> continuation) {
        // The query takes no bind arguments, hence the 0. It is released in the finally below, so
        // this callable is meant to run only once.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM basket LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<BasketEntity> callable = new Callable<BasketEntity>() {
            @Override
            public BasketEntity call() throws Exception {
                Cursor rawQuery = DBUtil.query(database, statement, false, null);
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
                    int basketId = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketId");
                    int productCount = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketProductsCount");
                    BasketEntity basketEntity = null;
                    // An empty table leaves moveToFirst false, so the result stays null. NULL
                    // columns come back as null rather than 0 or an empty string.
                    if (rawQuery.moveToFirst()) {
                        basketEntity = new BasketEntity(
                            rawQuery.getInt(id),
                            rawQuery.isNull(basketId) ? null : rawQuery.getString(basketId),
                            rawQuery.isNull(productCount) ? null : rawQuery.getInt(productCount)
                        );
                    }
                    return basketEntity;
                } finally {
                    // The cursor is closed and the query released even when a column lookup
                    // throws, for example when the table lacks one of the three columns.
                    rawQuery.close();
                    statement.release();
                }
            }
        };
        // Passing false means no transaction is opened for this single read.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertBasket(final BasketEntity basketEntity, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction makes the insert-then-update of an upsert atomic. If upsert
                // throws, setTransactionSuccessful is skipped and endTransaction rolls everything
                // back.
                database.beginTransaction();
                try {
                    upsertionAdapter.upsert(basketEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // Passing true asks Room to run the callable in its transaction context, which matches the
        // explicit transaction the callable opens.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow<BasketEntity> observeBasket() {
        // The query is not released here. BasketQueryCallable keeps it, re-runs it for each
        // emission and releases it only in its finalizer.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM basket LIMIT 1", 0);
        // Only writes to these tables invalidate the Flow and trigger a fresh query run, for
        // example an insertBasket or clearBasket call.
        String[] tables = {"basket"};
        BasketQueryCallable callable = new BasketQueryCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * Performs the same single-row read as getBasket, with the same null result for an empty
     * table.
     */
    @Override
    public final Object getBasketWithSignal(Continuation<? super BasketEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM basket LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<BasketEntity> callable = new Callable<BasketEntity>() {
            @Override
            public BasketEntity call() throws Exception {
                Cursor rawQuery = DBUtil.query(database, statement, false, null);
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
                    int basketId = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketId");
                    int productCount = CursorUtil.getColumnIndexOrThrow(rawQuery, "basketProductsCount");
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
                    statement.release();
                }
            }
        };
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object clearBasket(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SharedSQLiteStatement sharedStatement = deleteStatement;
                // The statement is acquired outside the transaction and released in the outer
                // finally, so a failing delete or commit still frees it.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The DELETE has no WHERE clause, so every row of `basket` is removed. If
                        // it fails inside the transaction, the table is left unchanged.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Hands the statement back to the shared pool.
                    sharedStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
