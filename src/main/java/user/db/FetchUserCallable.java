/*
 * Maps the first row of a user query into a UserEntity, or null when the cursor is empty, reading
 * from the database and converters held by the UserDaoImpl it was built with. Column decoding
 * matches the DAO's one-shot reads: the DAO's stringToUserType handles userType and basketId, and
 * the static ConfigurationConverters methods turn the county, city, plates and point text columns
 * into objects. Each call closes its own cursor in finally, whether the mapping succeeds or
 * throws, while the query it was given stays usable for the next call.
 */
package user.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import converters.ConfigurationConverters;

import com.talvario.ipragaz.features.user.data.local.db.entity.UserType;

import app.data.entity.CityEntity;
import app.data.entity.CountyEntity;
import app.data.entity.PointEntity;
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class FetchUserCallable implements Callable {

    public final RoomSQLiteQuery query;
    public final UserDaoImpl userDao;

    public FetchUserCallable(
            UserDaoImpl userDao,
            RoomSQLiteQuery query
    ) {
        this.userDao = userDao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        UserDaoImpl dao = userDao;
        RoomDatabase database = dao.database;
        ConfigurationConverters converters = dao.converters;
        // The null argument means no CancellationSignal is attached, so a run cannot be aborted
        // partway through the query.
        Cursor cursor = DBUtil.query(database, query, false, null);
        Object result;
        try {
            // Each lookup throws IllegalArgumentException if the column is absent, so a schema
            // mismatch fails before any value is read, and the finally block still closes the
            // cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPhoneNumber");
            int userFormatPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userFormatPhoneNumber");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int surnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surname");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int bornDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bornDate");
            int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int basketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basketId");
            int platesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plates");
            int pointIndex = CursorUtil.getColumnIndexOrThrow(cursor, "point");
            int isReadedNotificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReadedNotifications");
            // Only the first row is mapped; with the LIMIT 1 query built by getUserFlow that is
            // the whole result, and an empty table leaves result null.
            boolean moveToFirst = cursor.moveToFirst();
            Boolean isReadedNotifications = null;
            result = null;
            if (moveToFirst) {
                int id = cursor.getInt(idIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userPhoneNumber = cursor.isNull(userPhoneNumberIndex) ? null : cursor.getString(userPhoneNumberIndex);
                String userFormatPhoneNumber = cursor.isNull(userFormatPhoneNumberIndex) ? null : cursor.getString(userFormatPhoneNumberIndex);
                // A non-null value other than GUEST or REGISTERED makes stringToUserType throw,
                // which aborts the whole read rather than yielding a partial entity.
                UserType userType = cursor.isNull(userTypeIndex) ? null : UserDaoImpl.stringToUserType(dao, cursor.getString(userTypeIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String bornDate = cursor.isNull(bornDateIndex) ? null : cursor.getString(bornDateIndex);
                String countyJson = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                // getClass only forces a null check on converters; the conversions that follow are
                // static calls.
                converters.getClass();
                CountyEntity county = ConfigurationConverters.stringToCounty(countyJson);
                CityEntity city = ConfigurationConverters.stringToCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                UserType basketId;
                if (cursor.isNull(basketIdIndex)) {
                    basketId = null;
                } else {
                    // basketId is read with the same enum helper as userType, so the same two
                    // accepted strings apply.
                    basketId = UserDaoImpl.stringToUserType(dao, cursor.getString(basketIdIndex));
                }
                List plates = ConfigurationConverters.stringToPlates(cursor.isNull(platesIndex) ? null : cursor.getString(platesIndex));
                PointEntity point = ConfigurationConverters.stringToPoint(cursor.isNull(pointIndex) ? null : cursor.getString(pointIndex));
                Integer isReadedValue;
                if (cursor.isNull(isReadedNotificationsIndex)) {
                    isReadedValue = null;
                } else {
                    // SQLite has no boolean type: 0 becomes false, any other integer such as 1 or
                    // 5 becomes true, and NULL stays null.
                    isReadedValue = cursor.getInt(isReadedNotificationsIndex);
                }
                if (isReadedValue != null) {
                    isReadedNotifications = isReadedValue.intValue() != 0;
                }
                // Arguments must follow UserEntity's constructor order exactly; swapping two
                // String columns such as name and surname would still compile.
                result = new UserEntity(id, userId, userPhoneNumber, userFormatPhoneNumber, userType, name, surname, email, bornDate, county, city, basketId, plates, point, isReadedNotifications);
            }
        } finally {
            // Runs on success and on every exception, so no cursor outlives a call.
            cursor.close();
        }
        return result;
    }

    // The query is reused across observations, so it is released only when this callable is collected
    @Override
    public final void finalize() {
        query.release();
    }
}
