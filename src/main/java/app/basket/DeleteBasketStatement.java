/*
 * Supplies Room's shared statement that empties the `basket` table; it is compiled once and reused
 * by BasketDao2.clearBasket.
 */
package app.basket;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBasketStatement extends SharedSQLiteStatement {
    public DeleteBasketStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM basket";
    }
}
