package app.basket;

import H1.f_2;

import entity.BasketEntity;

import androidx.room.RoomDatabase;
import androidx.room.h_2;

/**
 * Insert binding for BasketEntity; null basketId and count are stored as SQL NULL.
 */
public final class InsertBasketAdapter extends h_2 {
    public InsertBasketAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "INSERT INTO `basket` (`id`,`basketId`,`basketProductsCount`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        BasketEntity entity = (BasketEntity) obj;
        // Bind indexes are 1-based and follow the column order in the SQL text.
        statement.bindLong(1, entity.id);
        String str = entity.basketId;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        Integer num = entity.basketProductsCount;
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
    }
}
