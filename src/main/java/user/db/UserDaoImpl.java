/*
 * Stores and reads the user row in the Room table user. getUser and loadUser each acquire a
 * one-shot LIMIT 1 query, run it through CoroutinesRoom.execute, map the first row into a
 * UserEntity or null, and release the query afterwards; getUserFlow hands its query to
 * FetchUserCallable and lets Room re-run it whenever the user table changes. updateUser upserts
 * inside a transaction through insertAdapter2, whose insert and update binders write enums with
 * userTypeToString and nested objects as kotlinx.serialization JSON. The read paths undo these
 * encodings with stringToUserType and ConfigurationConverters, so both directions must change
 * together.
 */
package user.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import converters.ConfigurationConverters;

import com.talvario.ipragaz.features.user.data.local.db.entity.UserType;

import app.data.entity.CityEntity;
import app.data.entity.CountyEntity;
import app.data.entity.PlateEntity;
import app.data.entity.PointEntity;
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Room implementation of {@link UserDao} for the locally stored user row.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * FetchUserCallable reads this field and converters directly, so both are part of the contract
     * with that class.
     */
    public final RoomDatabase database;

    /**
     * The code only touches it through getClass as a null check; every conversion used is static
     * or done inline with Json.
     */
    public final ConfigurationConverters converters = new ConfigurationConverters();

    /**
     * Room's upsertion helper tries the INSERT adapter first and, when that insert fails on a
     * unique-constraint conflict, runs the UPDATE adapter with the same entity.
     */
    public final EntityUpsertionAdapter<UserEntity> insertAdapter2;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        new UserDaoImpl.DeleteAllUsersStatement(database);
        this.insertAdapter2 = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(database) {
            @Override
            protected final String createQuery() {
                // Column order here fixes the bind indexes 1 to 15 below; there is no conflict
                // clause, so a duplicate id raises the constraint error that makes the upsertion
                // adapter fall back to update.
                return "INSERT INTO `user` (`id`,`userId`,`userPhoneNumber`,`userFormatPhoneNumber`,`userType`,`name`,`surname`,`email`,`bornDate`,`county`,`city`,`basketId`,`plates`,`point`,`isReadedNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            protected final void bind(SupportSQLiteStatement stmt, Object value) {
                UserEntity entity = (UserEntity) value;
                // id is a non-null int widened to long and is always bound, never NULL.
                stmt.bindLong(1, (long) entity.id);
                if (entity.userId == null) stmt.bindNull(2); else stmt.bindString(2, entity.userId);
                String userPhoneNumber = entity.userPhoneNumber;
                if (userPhoneNumber == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, userPhoneNumber);
                }

                String userFormatPhoneNumber = entity.userFormatPhoneNumber;
                if (userFormatPhoneNumber == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, userFormatPhoneNumber);
                }

                // Nullable columns follow one rule: a null field binds SQL NULL, and anything else
                // binds its text form.
                UserType userType = entity.userType;
                if (userType == null) {
                    stmt.bindNull(5);
                } else {
                    // userTypeToString throws for any constant other than GUEST or REGISTERED,
                    // which aborts the write before anything is executed.
                    stmt.bindString(5, UserDaoImpl.userTypeToString(UserDaoImpl.this, userType));
                }

                String name = entity.name;
                if (name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, name);
                }

                String surname = entity.surname;
                if (surname == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, surname);
                }

                String email = entity.email;
                if (email == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, email);
                }

                String bornDate = entity.bornDate;
                if (bornDate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, bornDate);
                }

                // getClass only null-checks converters; the JSON is produced inline with the
                // default Json instance and the entity's generated serializer.
                converters.getClass();
                CountyEntity county = entity.county;
                String countyJson;
                // A null county binds SQL NULL rather than the JSON text null, so the column stays
                // NULL in the database.
                if (county != null) {
                    countyJson = Json.Default.encodeToString(CountyEntity.Companion.serializer(), county);
                } else {
                    countyJson = null;
                }

                if (countyJson == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, countyJson);
                }

                converters.getClass();
                CityEntity city = entity.city;
                String cityJson;
                if (city != null) {
                    cityJson = Json.Default.encodeToString(CityEntity.Companion.serializer(), city);
                } else {
                    cityJson = null;
                }

                if (cityJson == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, cityJson);
                }

                // basketId goes through the same enum conversion as userType and is stored as
                // GUEST or REGISTERED.
                UserType basketId = entity.basketId;
                if (basketId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, UserDaoImpl.userTypeToString(UserDaoImpl.this, basketId));
                }

                List<PlateEntity> plates = entity.plates;
                // The same default Json instance serves plates and point.
                Json json = Json.Default;
                // Unlike the other nullable columns, plates is always bound as text: a null list
                // is written as the JSON of an empty list, so this column never holds NULL.
                stmt.bindString(13, json.encodeToString(BuiltinSerializersKt.ListSerializer(PlateEntity.Companion.serializer()), plates == null ? CollectionsKt.emptyList() : plates));

                PointEntity point = entity.point;
                String pointJson;
                if (point != null) {
                    pointJson = json.encodeToString(PointEntity.Companion.serializer(), point);
                } else {
                    pointJson = null;
                }

                if (pointJson == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, pointJson);
                }

                Boolean isReadedNotifications = entity.isReadedNotifications;
                Integer isReadedValue = null;
                if (isReadedNotifications != null) {
                    // true binds 1, false binds 0 and null binds SQL NULL, matching the read side
                    // where any nonzero value is true.
                    isReadedValue = isReadedNotifications.booleanValue() ? 1 : 0;
                }

                if (isReadedValue == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, isReadedValue.intValue());
                }
            }
        }, new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected final String createQuery() {
                // The same 15 columns in the same order, plus a 16th placeholder for the key; id
                // is set to its own value, so the row keeps its key.
                return "UPDATE `user` SET `id` = ?,`userId` = ?,`userPhoneNumber` = ?,`userFormatPhoneNumber` = ?,`userType` = ?,`name` = ?,`surname` = ?,`email` = ?,`bornDate` = ?,`county` = ?,`city` = ?,`basketId` = ?,`plates` = ?,`point` = ?,`isReadedNotifications` = ? WHERE `id` = ?";
            }
            @Override
            protected final void bind(SupportSQLiteStatement stmt, Object value) {
                UserEntity entity = (UserEntity) value;
                // Indexes 1 to 15 are bound exactly as in the insert binder; an encoding changed
                // in only one binder would make inserted and updated rows differ.
                stmt.bindLong(1, (long) entity.id);
                if (entity.userId == null) stmt.bindNull(2); else stmt.bindString(2, entity.userId);
                String userPhoneNumber = entity.userPhoneNumber;
                if (userPhoneNumber == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, userPhoneNumber);
                }

                String userFormatPhoneNumber = entity.userFormatPhoneNumber;
                if (userFormatPhoneNumber == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, userFormatPhoneNumber);
                }

                UserType userType = entity.userType;
                if (userType == null) {
                    stmt.bindNull(5);
                } else {
                    // Same enum conversion and exception rule as the insert path.
                    stmt.bindString(5, UserDaoImpl.userTypeToString(UserDaoImpl.this, userType));
                }

                String name = entity.name;
                if (name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, name);
                }

                String surname = entity.surname;
                if (surname == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, surname);
                }

                String email = entity.email;
                if (email == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, email);
                }

                String bornDate = entity.bornDate;
                if (bornDate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, bornDate);
                }

                converters.getClass();
                CountyEntity county = entity.county;
                String countyJson;
                if (county != null) {
                    countyJson = Json.Default.encodeToString(CountyEntity.Companion.serializer(), county);
                } else {
                    countyJson = null;
                }

                if (countyJson == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, countyJson);
                }

                converters.getClass();
                CityEntity city = entity.city;
                String cityJson;
                if (city != null) {
                    cityJson = Json.Default.encodeToString(CityEntity.Companion.serializer(), city);
                } else {
                    cityJson = null;
                }

                if (cityJson == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, cityJson);
                }

                UserType basketId = entity.basketId;
                if (basketId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, UserDaoImpl.userTypeToString(UserDaoImpl.this, basketId));
                }

                List<PlateEntity> plates = entity.plates;
                Json json = Json.Default;
                // As on insert, a null plates list is stored as an empty JSON list, never as NULL.
                stmt.bindString(13, json.encodeToString(BuiltinSerializersKt.ListSerializer(PlateEntity.Companion.serializer()), plates == null ? CollectionsKt.emptyList() : plates));

                PointEntity point = entity.point;
                String pointJson;
                if (point != null) {
                    pointJson = json.encodeToString(PointEntity.Companion.serializer(), point);
                } else {
                    pointJson = null;
                }

                if (pointJson == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, pointJson);
                }

                Boolean isReadedNotifications = entity.isReadedNotifications;
                Integer isReadedValue = null;
                if (isReadedNotifications != null) {
                    isReadedValue = isReadedNotifications.booleanValue() ? 1 : 0;
                }

                if (isReadedValue == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, isReadedValue.intValue());
                }

                // Bound again for the WHERE clause
                stmt.bindLong(16, entity.id);
            }
        });
    }

    /**
     * One-shot suspend read that returns the stored user, or null when the table is empty, through
     * the continuation.
     */
    @Override
    public final Object getUser(Continuation<? super UserEntity> continuation) {
        // No bind arguments; LIMIT 1 caps the result at one row however many rows exist.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // Passed to CoroutinesRoom.execute, which cancels this signal when the calling coroutine
        // is cancelled.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // The null signal here means the query itself is not tied to the
                // CancellationSignal above.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                Object result;
                try {
                    // Each lookup throws if the column is missing; the finally block then still
                    // closes the cursor and releases the query.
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
                    // An empty table makes moveToFirst false, and result stays null.
                    boolean moveToFirst = cursor.moveToFirst();
                    Boolean isReadedNotifications = null;
                    result = null;
                    if (moveToFirst) {
                        int id = cursor.getInt(idIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String userPhoneNumber = cursor.isNull(userPhoneNumberIndex) ? null : cursor.getString(userPhoneNumberIndex);
                        String userFormatPhoneNumber = cursor.isNull(userFormatPhoneNumberIndex) ? null : cursor.getString(userFormatPhoneNumberIndex);
                        // Non-null text must be exactly GUEST or REGISTERED, otherwise the read
                        // throws.
                        UserType userType = cursor.isNull(userTypeIndex) ? null : UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(userTypeIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String bornDate = cursor.isNull(bornDateIndex) ? null : cursor.getString(bornDateIndex);
                        String countyJson = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                        converters.getClass();
                        // getClass above only null-checks converters; the county, city, plates and
                        // point conversions are static and receive null for SQL NULL columns.
                        CountyEntity county = ConfigurationConverters.stringToCounty(countyJson);
                        CityEntity city = ConfigurationConverters.stringToCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                        UserType basketId;
                        if (cursor.isNull(basketIdIndex)) {
                            basketId = null;
                        } else {
                            basketId = UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(basketIdIndex));
                        }
                        List plates = ConfigurationConverters.stringToPlates(cursor.isNull(platesIndex) ? null : cursor.getString(platesIndex));
                        PointEntity point = ConfigurationConverters.stringToPoint(cursor.isNull(pointIndex) ? null : cursor.getString(pointIndex));
                        Integer isReadedValue;
                        if (cursor.isNull(isReadedNotificationsIndex)) {
                            isReadedValue = null;
                        } else {
                            isReadedValue = cursor.getInt(isReadedNotificationsIndex);
                        }
                        if (isReadedValue != null) {
                            // 0 maps to false, 1 or any other nonzero value to true, and NULL to
                            // null.
                            isReadedNotifications = isReadedValue.intValue() != 0;
                        }
                        result = new UserEntity(id, userId, userPhoneNumber, userFormatPhoneNumber, userType, name, surname, email, bornDate, county, city, basketId, plates, point, isReadedNotifications);
                    }
                } finally {
                    // The cursor is closed before the query goes back to Room's pool.
                    cursor.close();
                    // release hands the query back for reuse, so it must not be touched after this
                    // callable has run once; this also means the callable cannot be run a second
                    // time.
                    statement.release();
                }
                return result;
            }
        };
        // false means the read runs without an enclosing transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Returns a Flow that runs FetchUserCallable on collection and runs it again whenever Room
     * invalidates the user table.
     */
    @Override
    public final Flow<UserEntity> getUserFlow() {
        // The query is not released here, because FetchUserCallable keeps it for every re-run.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // Only writes to user re-trigger the query; changes to other tables do not.
        String[] tables = {"user"};
        FetchUserCallable callable = new FetchUserCallable(this, statement);
        // false means each re-run happens outside a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * Writes the whole entity: it inserts when no row has its id and otherwise overwrites every
     * column of that row; an entity with a different id adds a row instead of replacing the
     * existing one.
     */
    @Override
    public final Object updateUser(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // The transaction makes the insert attempt and any update fallback one unit; if
                // upsert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back.
                database.beginTransaction();
                try {
                    insertAdapter2.upsert(userEntity);
                    database.setTransactionSuccessful();
                    // Unit is the suspend result, since the caller only needs to know the write
                    // completed.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // true marks the callable as transactional, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Performs the same query, mapping and release as getUser, so both return the same result for
     * the same table contents.
     */
    @Override
    public final Object loadUser(Continuation<? super UserEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // As in getUser, no cancellation signal reaches the query itself.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                Object result;
                try {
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
                    // One row at most; an empty table leaves result null.
                    boolean moveToFirst = cursor.moveToFirst();
                    Boolean isReadedNotifications = null;
                    result = null;
                    if (moveToFirst) {
                        int id = cursor.getInt(idIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String userPhoneNumber = cursor.isNull(userPhoneNumberIndex) ? null : cursor.getString(userPhoneNumberIndex);
                        String userFormatPhoneNumber = cursor.isNull(userFormatPhoneNumberIndex) ? null : cursor.getString(userFormatPhoneNumberIndex);
                        UserType userType = cursor.isNull(userTypeIndex) ? null : UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(userTypeIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String bornDate = cursor.isNull(bornDateIndex) ? null : cursor.getString(bornDateIndex);
                        String countyJson = cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex);
                        converters.getClass();
                        CountyEntity county = ConfigurationConverters.stringToCounty(countyJson);
                        CityEntity city = ConfigurationConverters.stringToCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                        UserType basketId;
                        if (cursor.isNull(basketIdIndex)) {
                            basketId = null;
                        } else {
                            // The basketId text must also be GUEST or REGISTERED, otherwise the
                            // read throws.
                            basketId = UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(basketIdIndex));
                        }
                        List plates = ConfigurationConverters.stringToPlates(cursor.isNull(platesIndex) ? null : cursor.getString(platesIndex));
                        PointEntity point = ConfigurationConverters.stringToPoint(cursor.isNull(pointIndex) ? null : cursor.getString(pointIndex));
                        Integer isReadedValue;
                        if (cursor.isNull(isReadedNotificationsIndex)) {
                            isReadedValue = null;
                        } else {
                            isReadedValue = cursor.getInt(isReadedNotificationsIndex);
                        }
                        if (isReadedValue != null) {
                            // Nonzero is true, zero is false, and NULL stays null.
                            isReadedNotifications = isReadedValue.intValue() != 0;
                        }
                        result = new UserEntity(id, userId, userPhoneNumber, userFormatPhoneNumber, userType, name, surname, email, bornDate, county, city, basketId, plates, point, isReadedNotifications);
                    }
                } finally {
                    // The cursor is closed and the query released on both success and failure, so
                    // the query goes back to the pool exactly once.
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Maps each known constant to its exact name, for example REGISTERED to "REGISTERED"; any
     * other constant throws IllegalArgumentException, and a null argument makes the switch throw
     * NullPointerException, which is why callers check for null first.
     */
    public static String userTypeToString(UserDaoImpl $this, UserType _enum) {
        // Only null-checks the DAO argument.
        $this.getClass();
        String result;
        switch ((_enum)) {
            case GUEST:
                result = "GUEST";
                break;
            case REGISTERED:
                result = "REGISTERED";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _enum);
        }

        return result;
    }

    /**
     * Exact, case-sensitive match: "REGISTERED" gives REGISTERED and "GUEST" gives GUEST, while
     * "guest" throws IllegalArgumentException; a null value throws NullPointerException from
     * equals, so callers test isNull before calling.
     */
    public static UserType stringToUserType(UserDaoImpl $this, String value) {
        $this.getClass();
        UserType type;
        if (!value.equals("REGISTERED")) {
            if (!value.equals("GUEST")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
            type = UserType.GUEST;
        } else {
            type = UserType.REGISTERED;
        }
        return type;
    }

    /**
     * Clears every row of user; SharedSQLiteStatement compiles the query once and lends the same
     * statement to callers through acquire and release.
     */
    public static final class DeleteAllUsersStatement extends SharedSQLiteStatement {

        @Override
        protected final String createQuery() {
            return "DELETE FROM user";
        }

        public DeleteAllUsersStatement(RoomDatabase _database) {
            super(_database);
        }
    }
}
