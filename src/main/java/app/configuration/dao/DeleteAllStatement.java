/*
 * Shared Room statement whose single DELETE empties application_configuration;
 * SharedSQLiteStatement compiles it once and reuses it.
 */
package app.configuration.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM application_configuration";
    }

    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
