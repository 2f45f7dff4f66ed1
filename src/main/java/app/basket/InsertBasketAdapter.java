/*
 * Builds the INSERT used by BasketDao2's upsertion adapter and binds a BasketEntity's three fields
 * to its placeholders, in column order 1 to 3.
 */
package app.basket;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class InsertBasketAdapter extends EntityInsertionAdapter {
    public InsertBasketAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "INSERT INTO `basket` (`id`,`basketId`,`basketProductsCount`) VALUES (?,?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object obj) {
        // Room passes the entity as an Object, so anything other than a BasketEntity fails here
        // with ClassCastException.
        BasketEntity entity = (BasketEntity) obj;
        statement.bindLong(1, entity.id);
        String str = entity.basketId;
        // Null fields are bound as SQL NULL, so the column stores NULL rather than a default
        // value.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        Integer num = entity.basketProductsCount;
        if (num == null) {
            statement.bindNull(3);
        } else {
            // The Integer count is widened to long for binding, so a count of 3 is stored as 3.
            statement.bindLong(3, num.intValue());
        }
    }
}
