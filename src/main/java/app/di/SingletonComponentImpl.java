/*
 * Root component of the graph and the object that BaseApplication's supplier builds. It owns one
 * DoubleCheck-memoized provider for each application-wide object. Each provider wraps a
 * SwitchingProvider whose id selects one case of the switch in get(). The cases reach other
 * objects only through this component's providers, so the database, the encrypted preferences and
 * the Retrofit client are each built at most once, on first demand. A second set of fields aliases
 * the same providers under other names. The component also starts the retained and service
 * component builders, passing itself to each.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import adjust.AdjustManager;
import analytics.AnalyticsHelper;
import app.auth.TokenPreferences;
import app.basket.BasketDao;
import app.configuration.dao.ApplicationSettingDao;
import com.talvario.core.module.RetrofitClientFactory;
import com.talvario.core.utils.KeyUtils;
import com.talvario.ipragaz.data.db.IpragazDatabase;
import com.talvario.ipragaz.features.address.data.local.memory.AddressMemoryLocalDataSource;
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource;
import com.talvario.ipragaz.managers.obsalio.ObsalioManager;
import com.talvario.ipragaz.managers.uxcam.UXCamManager;
import com.google.common.collect.ImmutableSet;
import http.ApiInterceptor;
import http.TokenAuthenticator;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import user.db.UserDao;

import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public final class SingletonComponentImpl extends ViewModelComponentBase {
    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule applicationModule;
    public final Provider<UXCamManager> uxCamManagerProvider;
    /**
     * Encrypted preferences from case 2; every TokenPreferences that createEncryptionManager makes
     * wraps this one instance.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Retrofit client from case 1; building it forces case 2 first, because its interceptor is
     * given a TokenPreferences over those preferences.
     */
    public final Provider<Retrofit> apiClientProvider;
    public final Provider<AddressMemoryLocalDataSource> addressMemoryLocalDataSourceProvider;
    public final Provider<ApplicationMemoryLocalDataSource> applicationMemoryLocalDataSourceProvider;
    public final Provider<AdjustManager> adjustManagerProvider;
    /**
     * Room database from case 7. Cases 6, 8 and 9 each read it through this provider, so whichever
     * DAO is requested first opens the database and the other two reuse it.
     */
    public final Provider<IpragazDatabase> databaseProvider;
    public final Provider<BasketDao> basketDaoProvider;
    public final Provider<UserDao> userDaoProvider;
    public final Provider<ApplicationSettingDao> applicationSettingDaoProvider;
    public final Provider<ObsalioManager> obsalioManagerProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    // The names the view model component reads the same bindings under.
    public final Provider<Retrofit> serviceProvider;
    public final Provider<UserDao> obsalioDependencyProvider;
    public final Provider<ApplicationMemoryLocalDataSource> memoryDataSourceProvider;
    public final Provider<AddressMemoryLocalDataSource> addressDataSourceProvider;
    public final Provider<BasketDao> orderDaoProvider;
    public final Provider<ApplicationSettingDao> sessionDataSourceProvider;
    public final Provider<ObsalioManager> userDataStoreProvider;
    public final Provider<AdjustManager> networkHelperProvider;

    /**
     * One class serves all twelve bindings: providerId selects the case in get(). Each instance is
     * wrapped by DoubleCheck in the constructor, so each case runs at most once. Adding a binding
     * needs a new case and a matching constructor line.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int providerId;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int i) {
            this.singletonComponent = singletonComponent;
            this.providerId = i;
        }

        @Override
        public final T get() {
            try {
                SingletonComponentImpl singletonComponent = this.singletonComponent;
                int providerId = this.providerId;
                switch (providerId) {
                    case 0:
                        // Returns the existing INSTANCE object, so the provider only memoizes a
                        // singleton that already exists.
                        return (T) UXCamManager.INSTANCE;
                    case 1: {
                        TokenPreferences tokenPreferences = singletonComponent.createEncryptionManager();
                        ApiInterceptor apiInterceptor = new ApiInterceptor(tokenPreferences);
                        TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
                        // checkNotNullFromProvides throws NullPointerException if the module
                        // yields no context, before any client is built; the same check guards
                        // cases 2 and 7.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) RetrofitClientFactory.create(apiInterceptor, tokenAuthenticator, context);
                    }
                    case 2: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Keys use the deterministic AES256_SIV scheme, so the same key name
                        // always maps to the same stored entry, while values use AES256_GCM.
                        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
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
                        // Reading the database through its provider, instead of building a new
                        // one, means all three DAOs share one open database; checkNotNullParameter
                        // rejects a null with the name db.
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        Intrinsics.checkNotNullParameter(database, "db");
                        BasketDao basketDao = database.basketDao();
                        Preconditions.checkNotNullFromProvides(basketDao);
                        return (T) basketDao;
                    }
                    case 7: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                        Preconditions.checkNotNullFromProvides(context);
                        KeyUtils keyUtils = KeyUtils.INSTANCE;
                        // The passphrase string from KeyUtils becomes a char array and then
                        // SQLCipher's byte form. SupportFactory opens the database with those
                        // bytes, so an existing file written under a different passphrase cannot
                        // be read.
                        char[] passphrase = keyUtils.chipperKey("prod").toCharArray();
                        Intrinsics.checkNotNullExpressionValue(passphrase, "this as java.lang.String).toCharArray()");
                        byte[] passphraseBytes = SQLiteDatabase.getBytes(passphrase);
                        Intrinsics.checkNotNullExpressionValue(passphraseBytes, "getBytes(...)");
                        SupportFactory openHelperFactory = new SupportFactory(passphraseBytes);
                        // The file name also comes from KeyUtils, from the same argument as the
                        // passphrase, so the name and the key are derived together.
                        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, IpragazDatabase.class, keyUtils.dbName("prod"));
                        // Sets the SQLCipher open helper factory and destructive migration before
                        // building.
                        databaseBuilder.openHelperFactory(openHelperFactory);
                        // When no migration covers the stored schema version, Room drops and
                        // recreates the tables instead of throwing, so the app still opens but
                        // loses all stored rows on such an upgrade.
                        databaseBuilder.fallbackToDestructiveMigration();
                        return (T) databaseBuilder.build();
                    }
                    case 8: {
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        Intrinsics.checkNotNullParameter(database, "db");
                        UserDao userDao = database.userDao();
                        Preconditions.checkNotNullFromProvides(userDao);
                        return (T) userDao;
                    }
                    case 9: {
                        IpragazDatabase database = singletonComponent.databaseProvider.get();
                        Intrinsics.checkNotNullParameter(database, "db");
                        ApplicationSettingDao applicationSettingDao = database.applicationSettingDao();
                        Preconditions.checkNotNullFromProvides(applicationSettingDao);
                        return (T) applicationSettingDao;
                    }
                    case 10:
                        // ObsalioManager shares the singleton UserDao.
                        return (T) new ObsalioManager(singletonComponent.userDaoProvider.get());
                    case 11:
                        // Builds the analytics helper over the case 0 object, read through its
                        // memoized provider.
                        return (T) new AnalyticsHelper(singletonComponent.uxCamManagerProvider.get());
                    default:
                        // An id outside 0 to 11 can only come from a constructor line; the
                        // AssertionError carries the bad id.
                        throw new AssertionError(providerId);
                }
            } catch (Throwable undeclaredThrowable) {
                // rethrow always throws, so this throw statement never completes at runtime; it
                // only tells the compiler that get() exits here.
                throw rethrow(undeclaredThrowable);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            // T is erased, so the cast performs no check at runtime and th propagates unchanged,
            // whether checked or not.
            throw (T) th;
        }
    }

    /**
     * All fields are assigned before any get() can run, and SwitchingProvider reads sibling
     * providers only inside get(), so the order of assignment does not affect dependencies. The
     * ids also differ from field order: the preferences are id 2 and the client id 1, the database
     * is id 7 and the basket DAO id 6.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        this.uxCamManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.addressMemoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.applicationMemoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.adjustManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.basketDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.userDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.applicationSettingDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.obsalioManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        // The alias fields share the provider objects rather than copies: serviceProvider and
        // apiClientProvider return the same Retrofit instance, because one DoubleCheck holds it.
        this.serviceProvider = this.apiClientProvider;
        this.obsalioDependencyProvider = this.userDaoProvider;
        this.memoryDataSourceProvider = this.applicationMemoryLocalDataSourceProvider;
        this.addressDataSourceProvider = this.addressMemoryLocalDataSourceProvider;
        this.orderDaoProvider = this.basketDaoProvider;
        this.sessionDataSourceProvider = this.applicationSettingDaoProvider;
        this.userDataStoreProvider = this.obsalioManagerProvider;
        this.networkHelperProvider = this.adjustManagerProvider;
    }

    @Override
    public final GeofenceManager serviceComponentBuilder() {
        // Each call returns a new service component builder over this same component.
        return new GeofenceManager(this.self);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // No value is bound for the fragment getContext flag, so Hilt uses its default behavior.
        return ImmutableSet.of();
    }

    @Override
    public final ActivityComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each of that builder's build() calls creates a
        // separate retained component.
        return new ActivityComponentBuilder(this.self);
    }

    /**
     * Each call returns a new TokenPreferences, and all of them wrap the one memoized preferences
     * instance.
     */
    public final TokenPreferences createEncryptionManager() {
        return new TokenPreferences(this.sharedPreferencesProvider.get());
    }

    /**
     * Returns exactly what createEncryptionManager returns: another new wrapper over the same
     * preferences.
     */
    public final TokenPreferences localPreferences() {
        return createEncryptionManager();
    }
}
