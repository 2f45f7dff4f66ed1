/*
 * Builds the UPDATE that BasketDao2's upsertion adapter runs when an insert conflicts. It binds a
 * BasketEntity so that all three columns of the row with the same id are replaced.
 */
package app.basket;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class UpdateBasketAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateBasketAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "UPDATE `basket` SET `id` = ?,`basketId` = ?,`basketProductsCount` = ? WHERE `id` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object obj) {
        BasketEntity entity = (BasketEntity) obj;
        // Placeholders 1 to 3 set the columns, with nulls bound as SQL NULL in the same way as the
        // insert.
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
        // The fourth placeholder is the WHERE key and gets the same id as placeholder 1, so the id
        // never changes: an entity with id 5 rewrites only the row whose id is 5.
        statement.bindLong(4, entity.id);
    }
}
