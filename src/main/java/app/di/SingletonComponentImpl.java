package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import address.AddressMemoryLocalDataSource;
import adjust.AdjustManager;
import analytics.AnalyticsHelper;
import app.auth.TokenPreferences;
import app.basket.BasketDao;
import app.configuration.dao.ApplicationSettingDao;
import checks.ProvisionChecks;
import client.ApiClient;
import com.talvario.core.module.RetrofitClientFactory;
import com.talvario.core.utils.KeyUtils;
import com.talvario.ipragaz.data.db.IpragazDatabase;
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource;
import com.talvario.ipragaz.managers.obsalio.ObsalioManager;
import com.talvario.ipragaz.managers.uxcam.UXCamManager;
import com.google.common.collect.ImmutableSet;
import encryption.EncryptedOpenHelperFactory;
import http.ApiInterceptor;
import http.TokenAuthenticator;
import module.ApplicationModule;
import nullsafety.NullChecks;
import provider.DependencyProvider;
import scoping.Memoizer;
import user.db.UserDao;

import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

public final class SingletonComponentImpl extends ViewModelComponentBase {
    public final SingletonComponentImpl self = this;
    public final ApplicationModule applicationModule;
    public final DependencyProvider<UXCamManager> uxCamManagerProvider;
    public final DependencyProvider<SharedPreferences> sharedPreferencesProvider;
    public final DependencyProvider<ApiClient> apiClientProvider;
    public final DependencyProvider<AddressMemoryLocalDataSource> addressMemoryLocalDataSourceProvider;
    public final DependencyProvider<ApplicationMemoryLocalDataSource> applicationMemoryLocalDataSourceProvider;
    public final DependencyProvider<AdjustManager> adjustManagerProvider;
    public final DependencyProvider<IpragazDatabase> databaseProvider;
    public final DependencyProvider<BasketDao> basketDaoProvider;
    public final DependencyProvider<UserDao> userDaoProvider;
    public final DependencyProvider<ApplicationSettingDao> applicationSettingDaoProvider;
    public final DependencyProvider<ObsalioManager> obsalioManagerProvider;
    public final DependencyProvider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * One provider class for all singleton bindings, chosen by providerId; ids must match the
     * constructor's assignments.
     */
    public static final class SwitchingProvider<T> implements DependencyProvider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int providerId;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int i) {
            this.singletonComponent = singletonComponent;
            this.providerId = i;
        }

        @Override
        public final T get() {
            // Checked exceptions from builders pass out unwrapped through rethrow.
            try {
                SingletonComponentImpl singletonComponent = this.singletonComponent;
                int providerId = this.providerId;
                switch (providerId) {
                    case 0:
                        return (T) new UXCamManager();
                    case 1: {
                        // Token storage reads the encrypted shared preferences from provider 2, so
                        // the API client depends on them.
                        TokenPreferences tokenPreferences = singletonComponent.createEncryptionManager();
                        ApiInterceptor apiInterceptor = new ApiInterceptor(tokenPreferences);
                        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
                        Context context = singletonComponent.applicationModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        return (T) RetrofitClientFactory.create(apiInterceptor, tokenAuthenticator, context);
                    }
                    case 2: {
                        Context context = singletonComponent.applicationModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
                        // The master key uses AES256-GCM; the preference file name and the key and
                        // value schemes must stay the same or values written earlier can no longer
                        // be read.
                        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                        return (T) EncryptedSharedPreferences.create(context, "application_", masterKeyBuilder.build(),
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    }
                    case 3:
                        return (T) new AddressMemoryLocalDataSource();
                    case 4:
                        return (T) new ApplicationMemoryLocalDataSource();
                    case 5:
                        return (T) new AdjustManager();
                    case 6: {
                        // Basket, user and settings DAOs all come from the same memoized database
                        // of provider 7.
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        NullChecks.checkParameterNotNull(database, "db");
                        BasketDao basketDao = database.basketDao();
                        ProvisionChecks.checkNotNull(basketDao);
                        return (T) basketDao;
                    }
                    case 7: {
                        Context context = singletonComponent.applicationModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        KeyUtils keyUtils = KeyUtils.INSTANCE;
                        // The passphrase and database file name are derived from the "prod"
                        // variant; changing either input opens a different or unreadable database.
                        char[] passphrase = keyUtils.chipperKey("prod").toCharArray();
                        NullChecks.checkExpressionNotNull(passphrase, "this as java.lang.String).toCharArray()");
                        byte[] passphraseBytes = SQLiteDatabase.getBytes(passphrase);
                        NullChecks.checkExpressionNotNull(passphraseBytes, "getBytes(...)");
                        EncryptedOpenHelperFactory openHelperFactory = new EncryptedOpenHelperFactory(passphraseBytes);
                        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, IpragazDatabase.class, keyUtils.dbName("prod"));
                        // Sets the SQLCipher open helper factory plus two builder flags before
                        // building.
                        databaseBuilder.i = openHelperFactory;
                        databaseBuilder.l = false;
                        databaseBuilder.m = true;
                        return (T) databaseBuilder.build();
                    }
                    case 8: {
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        NullChecks.checkParameterNotNull(database, "db");
                        UserDao userDao = database.userDao();
                        ProvisionChecks.checkNotNull(userDao);
                        return (T) userDao;
                    }
                    case 9: {
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        NullChecks.checkParameterNotNull(database, "db");
                        ApplicationSettingDao applicationSettingDao = database.applicationSettingDao();
                        ProvisionChecks.checkNotNull(applicationSettingDao);
                        return (T) applicationSettingDao;
                    }
                    case 10:
                        // ObsalioManager shares the singleton UserDao.
                        return (T) new ObsalioManager(singletonComponent.userDaoProvider.get());
                    case 11:
                        return (T) new AnalyticsHelper(singletonComponent.uxCamManagerProvider.get());
                    default:
                        // An unmapped id signals a wiring bug.
                        throw new AssertionError(providerId);
                }
            } catch (Throwable undeclaredThrowable) {
                throw rethrow(undeclaredThrowable);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /**
     * Every binding is memoized, so each is built at most once per singleton component, lazily on
     * first get().
     */
    public SingletonComponentImpl(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        this.uxCamManagerProvider = Memoizer.memoize(new SwitchingProvider<>(this, 0));
        this.sharedPreferencesProvider = Memoizer.memoize(new SwitchingProvider<>(this, 2));
        this.apiClientProvider = Memoizer.memoize(new SwitchingProvider<>(this, 1));
        this.addressMemoryLocalDataSourceProvider = Memoizer.memoize(new SwitchingProvider<>(this, 3));
        this.applicationMemoryLocalDataSourceProvider = Memoizer.memoize(new SwitchingProvider<>(this, 4));
        this.adjustManagerProvider = Memoizer.memoize(new SwitchingProvider<>(this, 5));
        this.databaseProvider = Memoizer.memoize(new SwitchingProvider<>(this, 7));
        this.basketDaoProvider = Memoizer.memoize(new SwitchingProvider<>(this, 6));
        this.userDaoProvider = Memoizer.memoize(new SwitchingProvider<>(this, 8));
        this.applicationSettingDaoProvider = Memoizer.memoize(new SwitchingProvider<>(this, 9));
        this.obsalioManagerProvider = Memoizer.memoize(new SwitchingProvider<>(this, 10));
        this.analyticsHelperProvider = Memoizer.memoize(new SwitchingProvider<>(this, 11));
    }

    @Override
    public final GeofenceManager getServiceComponentBuilder() {
        return new GeofenceManager(this.self);
    }

    /**
     * Returns an empty set on every call.
     */
    @Override
    public final Set<Boolean> getEmptyBooleanSet() {
        return ImmutableSet.of();
    }

    @Override
    public final ActivityComponentBuilder getActivityComponentBuilder() {
        return new ActivityComponentBuilder(this.self);
    }

    /**
     * A new TokenPreferences each call, but over the same memoized preferences.
     */
    public final TokenPreferences createEncryptionManager() {
        return new TokenPreferences(this.sharedPreferencesProvider.get());
    }
}
