package app.basket;

import H1.f_2;

import entity.BasketEntity;

import androidx.room.RoomDatabase;
import androidx.room.g_2;

/**
 * Update binding for BasketEntity, matching rows by id.
 */
public final class UpdateBasketAdapter extends g_2 {
    public UpdateBasketAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "UPDATE `basket` SET `id` = ?,`basketId` = ?,`basketProductsCount` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        BasketEntity entity = (BasketEntity) obj;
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
        // The fourth parameter is the WHERE id, so an update never changes which row it targets.
        statement.bindLong(4, entity.id);
    }
}
