package user.db;

import H1.f_2;

import N9.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.E_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.g_2;
import androidx.room.h_2;
import androidx.room.i_2;

import converter.ConfigurationConverters;

import com.talvario.ipragaz.features.user.data.local.db.entity.UserType;

import entity.City2;
import entity.County2;
import entity.Plate;
import entity.Point2;
import entity.UserEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import m9.p_2;

/**
 * Room implementation of {@link UserDao} for the locally stored user row.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Every query, the insert and the update run against this database.
     */
    public final RoomDatabase database;

    /**
     * The cursor readers reach these converters, so they must exist before any query runs.
     */
    public final ConfigurationConverters converters = new ConfigurationConverters();

    public final i_2<UserEntity> insertAdapter2;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // This instance is not stored, so building the DAO creates the delete statement and then
        // drops it.
        new UserDaoImpl.DeleteAllUsersStatement(database);
        // The insert and update bind code must follow the column order of their SQL strings, or
        // values land in the wrong columns.
        this.insertAdapter2 = new i_2<>(new h_2(database) {
            @Override
            public final String b() {
                // The column list and the fifteen placeholders must stay in step with the binding
                // indexes 1 to 15 in d below.
                return "INSERT INTO `user` (`id`,`userId`,`userPhoneNumber`,`userFormatPhoneNumber`,`userType`,`name`,`surname`,`email`,`bornDate`,`county`,`city`,`basketId`,`plates`,`point`,`isReadedNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public final void d(f_2 stmt, Object value) {
                UserEntity entity = (UserEntity) value;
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
                    // userType is stored by its enum name; the readers turn it back with
                    // stringToUserType, so the two mappings must agree.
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
                County2 county = entity.county;
                String countyJson;
                if (county != null) {
                    // county is stored as JSON text, and a null county becomes SQL NULL rather
                    // than a JSON null.
                    countyJson = Z9.a_2.d.b(County2.Companion.serializer(), county);
                } else {
                    countyJson = null;
                }

                if (countyJson == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, countyJson);
                }

                converters.getClass();
                City2 city = entity.city;
                String cityJson;
                if (city != null) {
                    cityJson = Z9.a_2.d.b(City2.Companion.serializer(), city);
                } else {
                    cityJson = null;
                }

                if (cityJson == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, cityJson);
                }

                // basketId is typed as UserType and goes through the same name mapping as
                // userType.
                UserType basketId = entity.basketId;
                if (basketId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, UserDaoImpl.userTypeToString(UserDaoImpl.this, basketId));
                }

                List<Plate> plates = entity.plates;
                Z9.a_2 json = Z9.a_2.d;
                // plates is never bound as NULL: a null list is written as the JSON of an empty
                // list, so a null list and an empty list read back the same.
                stmt.bindString(13, json.b(V9.a_2.a(Plate.Companion.serializer()), plates == null ? EmptyList.INSTANCE : plates));

                Point2 point = entity.point;
                String pointJson;
                if (point != null) {
                    pointJson = json.b(Point2.Companion.serializer(), point);
                } else {
                    pointJson = null;
                }

                if (pointJson == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, pointJson);
                }

                // The nullable Boolean is kept as three states: true binds 1, false binds 0, null
                // binds NULL.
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
            }
        }, new g_2(database) {
            @Override
            public final String b() {
                // The id appears twice, once in SET and again in WHERE, so d binds sixteen values,
                // not fifteen.
                return "UPDATE `user` SET `id` = ?,`userId` = ?,`userPhoneNumber` = ?,`userFormatPhoneNumber` = ?,`userType` = ?,`name` = ?,`surname` = ?,`email` = ?,`bornDate` = ?,`county` = ?,`city` = ?,`basketId` = ?,`plates` = ?,`point` = ?,`isReadedNotifications` = ? WHERE `id` = ?";
            }
            @Override
            public final void d(f_2 stmt, Object value) {
                UserEntity entity = (UserEntity) value;
                // The binding of parameters 1 to 15 matches the insert adapter exactly; a change
                // to one must be made in both.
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
                County2 county = entity.county;
                String countyJson;
                if (county != null) {
                    countyJson = Z9.a_2.d.b(County2.Companion.serializer(), county);
                } else {
                    countyJson = null;
                }

                if (countyJson == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, countyJson);
                }

                converters.getClass();
                City2 city = entity.city;
                String cityJson;
                if (city != null) {
                    cityJson = Z9.a_2.d.b(City2.Companion.serializer(), city);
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

                List<Plate> plates = entity.plates;
                Z9.a_2 json = Z9.a_2.d;
                stmt.bindString(13, json.b(V9.a_2.a(Plate.Companion.serializer()), plates == null ? EmptyList.INSTANCE : plates));

                Point2 point = entity.point;
                String pointJson;
                if (point != null) {
                    pointJson = json.b(Point2.Companion.serializer(), point);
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

    @Override
    public final Object getFirstUser(q9.c_2<? super UserEntity> continuation) {
        // No ORDER BY is given, so with more than one row, which row comes first is left to
        // SQLite.
        final E_2 statement = E_2.l(0, "SELECT * FROM user LIMIT 1");
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = E1.b_2.b(database, statement);
                Object result;
                try {
                    int idIndex = E1.a_2.a(cursor, "id");
                    int userIdIndex = E1.a_2.a(cursor, "userId");
                    int userPhoneNumberIndex = E1.a_2.a(cursor, "userPhoneNumber");
                    int userFormatPhoneNumberIndex = E1.a_2.a(cursor, "userFormatPhoneNumber");
                    int userTypeIndex = E1.a_2.a(cursor, "userType");
                    int nameIndex = E1.a_2.a(cursor, "name");
                    int surnameIndex = E1.a_2.a(cursor, "surname");
                    int emailIndex = E1.a_2.a(cursor, "email");
                    int bornDateIndex = E1.a_2.a(cursor, "bornDate");
                    int countyIndex = E1.a_2.a(cursor, "county");
                    int cityIndex = E1.a_2.a(cursor, "city");
                    int basketIdIndex = E1.a_2.a(cursor, "basketId");
                    int platesIndex = E1.a_2.a(cursor, "plates");
                    int pointIndex = E1.a_2.a(cursor, "point");
                    int isReadedNotificationsIndex = E1.a_2.a(cursor, "isReadedNotifications");
                    // On an empty cursor result stays null, and the caller gets null, not an
                    // exception.
                    boolean moveToFirst = cursor.moveToFirst();
                    Boolean isReadedNotifications = null;
                    result = null;
                    // An unknown enum name in userType or basketId throws
                    // IllegalArgumentException, and that exception reaches the caller.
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
                        County2 county = ConfigurationConverters.stringToCounty(countyJson);
                        City2 city = ConfigurationConverters.stringToCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                        UserType basketId;
                        if (cursor.isNull(basketIdIndex)) {
                            basketId = null;
                        } else {
                            basketId = UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(basketIdIndex));
                        }
                        List plates = ConfigurationConverters.stringToPlates(cursor.isNull(platesIndex) ? null : cursor.getString(platesIndex));
                        Point2 point = ConfigurationConverters.stringToPoint(cursor.isNull(pointIndex) ? null : cursor.getString(pointIndex));
                        Integer isReadedValue;
                        if (cursor.isNull(isReadedNotificationsIndex)) {
                            isReadedValue = null;
                        } else {
                            isReadedValue = cursor.getInt(isReadedNotificationsIndex);
                        }
                        // Any nonzero integer reads back as true, so values other than 0 and 1
                        // also load as true.
                        if (isReadedValue != null) {
                            isReadedNotifications = isReadedValue.intValue() != 0;
                        }
                        result = new UserEntity(id, userId, userPhoneNumber, userFormatPhoneNumber, userType, name, surname, email, bornDate, county, city, basketId, plates, point, isReadedNotifications);
                    }
                } finally {
                    cursor.close();
                    // This statement is used for one query only, so it is released as soon as the
                    // cursor closes.
                    statement.o();
                }
                return result;
            }
        };
        return androidx.room.d_2.b(this.database, signal, callable, continuation);
    }

    @Override
    public final j_2 observeFirstUser() {
        E_2 statement = E_2.l(0, "SELECT * FROM user LIMIT 1");
        String[] tables = {"user"};
        FetchUserCallable callable = new FetchUserCallable(this, statement);
        return androidx.room.d_2.a(database, tables, callable);
    }

    @Override
    public final Object insertUser(final UserEntity userEntity, q9.c_2<? super p_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // The insert runs inside its own transaction; if it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the write back.
                database.beginTransaction();
                try {
                    insertAdapter2.a(userEntity);
                    database.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return androidx.room.d_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object getFirstUserWithSignal(q9.c_2<? super UserEntity> continuation) {
        final E_2 statement = E_2.l(0, "SELECT * FROM user LIMIT 1");
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = E1.b_2.b(database, statement);
                Object result;
                try {
                    int idIndex = E1.a_2.a(cursor, "id");
                    int userIdIndex = E1.a_2.a(cursor, "userId");
                    int userPhoneNumberIndex = E1.a_2.a(cursor, "userPhoneNumber");
                    int userFormatPhoneNumberIndex = E1.a_2.a(cursor, "userFormatPhoneNumber");
                    int userTypeIndex = E1.a_2.a(cursor, "userType");
                    int nameIndex = E1.a_2.a(cursor, "name");
                    int surnameIndex = E1.a_2.a(cursor, "surname");
                    int emailIndex = E1.a_2.a(cursor, "email");
                    int bornDateIndex = E1.a_2.a(cursor, "bornDate");
                    int countyIndex = E1.a_2.a(cursor, "county");
                    int cityIndex = E1.a_2.a(cursor, "city");
                    int basketIdIndex = E1.a_2.a(cursor, "basketId");
                    int platesIndex = E1.a_2.a(cursor, "plates");
                    int pointIndex = E1.a_2.a(cursor, "point");
                    int isReadedNotificationsIndex = E1.a_2.a(cursor, "isReadedNotifications");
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
                        County2 county = ConfigurationConverters.stringToCounty(countyJson);
                        City2 city = ConfigurationConverters.stringToCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                        UserType basketId;
                        if (cursor.isNull(basketIdIndex)) {
                            basketId = null;
                        } else {
                            basketId = UserDaoImpl.stringToUserType(UserDaoImpl.this, cursor.getString(basketIdIndex));
                        }
                        List plates = ConfigurationConverters.stringToPlates(cursor.isNull(platesIndex) ? null : cursor.getString(platesIndex));
                        Point2 point = ConfigurationConverters.stringToPoint(cursor.isNull(pointIndex) ? null : cursor.getString(pointIndex));
                        Integer isReadedValue;
                        if (cursor.isNull(isReadedNotificationsIndex)) {
                            isReadedValue = null;
                        } else {
                            isReadedValue = cursor.getInt(isReadedNotificationsIndex);
                        }
                        if (isReadedValue != null) {
                            isReadedNotifications = isReadedValue.intValue() != 0;
                        }
                        result = new UserEntity(id, userId, userPhoneNumber, userFormatPhoneNumber, userType, name, surname, email, bornDate, county, city, basketId, plates, point, isReadedNotifications);
                    }
                } finally {
                    cursor.close();
                    statement.o();
                }
                return result;
            }
        };
        return androidx.room.d_2.b(this.database, signal, callable, continuation);
    }

    /**
     * Only GUEST and REGISTERED are mapped; any other constant throws, so adding a UserType value
     * requires a new case here and in stringToUserType.
     */
    public static String userTypeToString(UserDaoImpl $this, UserType _enum) {
        // This call fails fast on a null instance; the instance is not used otherwise.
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
     * Matching is exact and case-sensitive; any other text throws IllegalArgumentException, and a
     * null value throws NullPointerException.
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
     * Clears the whole user table, with no WHERE clause.
     */
    public static final class DeleteAllUsersStatement extends SharedSQLiteStatement {

        @Override
        public final String b() {
            return "DELETE FROM user";
        }

        public DeleteAllUsersStatement(RoomDatabase _database) {
            super(_database);
        }
    }
}
