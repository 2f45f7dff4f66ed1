// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native
// library does not load on the JVM under Robolectric. It keeps the constructor the app calls and
// hands every open on to the framework's SQLite; the passphrase is not used, nothing is encrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    /**
     * Unlike SQLCipher's factory, which by default zeroes the passphrase array after opening, this
     * leaves it untouched.
     */
    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
