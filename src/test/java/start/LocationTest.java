/*
 * Runs the location screen end to end against the back end. Each test launches the app and
 * continues as a guest. It then either picks city and district by hand, presses the location
 * button with nothing chosen, or grants the permission with a set device position and geocoder
 * answer. assertSaved then saves, waits for the home tabs and reads the stored user through the
 * app's own dependency graph.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.BaseApplication;
import app.di.SingletonComponentImpl;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity;
import com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationFragment;
import com.talvario.ipragaz.utility.location.GeocoderUtility;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Choosing city and district: a guest goes on without signing up, picks the city and
 * then the district from the back end's lists, saves, and lands on the home tabs with them kept;
 * with the location permission granted, the two are filled from the device's position instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * A new instance per test gives each test a fresh back end, which stop() ends.
     */
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void guestChoosesCityAndDistrict() throws InterruptedException {
        Activity main = AppStart.launch();
        AppStart.click(main, "Üye Olmadan Devam Et");
        // Checked at once because click already ran the looper for half a second.
        assertEquals(R.id.locationFragment, AppStart.destination(main));
        AppStart.pickPlace(main, "İstanbul", "Kadıköy");
        assertSaved(main, "İstanbul", "Kadıköy");
    }

    @Test
    public void continuingWithNoCityAsksForOne() {
        Activity main = AppStart.launch();
        AppStart.click(main, "Üye Olmadan Devam Et");
        assertEquals(R.id.locationFragment, AppStart.destination(main));
        AppStart.click(main, "Konumumu Kullan");
        // With no city chosen, the test expects a dialog asking for one and no navigation away
        // from the location screen.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lütfen il seçiniz") != null, 10);
        assertEquals(R.id.locationFragment, AppStart.destination(main));
    }

    @Test
    public void grantedLocationFillsCityAndDistrict() throws Exception {
        Activity main = AppStart.launch();
        // Answering this earlier request removes it from the queue, so the next request answered
        // is the location one.
        AppStart.answer(main, false); // the notifications, asked at the start
        AppStart.click(main, "Üye Olmadan Devam Et");
        assertEquals(R.id.locationFragment, AppStart.destination(main));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.90);
        here.setLongitude(32.86);
        here.setTime(System.currentTimeMillis());
        // The position is set before the permission is granted, so it is already there when the
        // screen asks.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(here.getProvider(), here);
        Address address = new Address(new Locale("tr", "TR"));
        address.setAdminArea("Ankara");
        // The district comes upper-case here, yet the field is expected to show Çankaya.
        address.setSubAdminArea("ÇANKAYA");
        address.setAddressLine(0, "Atatürk Bulvarı, Çankaya/Ankara");
        // The screen's geocoder, which Robolectric answers from what it is given.
        Fragment screen = ((FragmentActivity) main).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // This is the backing field Kotlin generates for a by-lazy property. getValue() below
        // creates the utility if it does not exist yet.
        Field geocoder = RegisterLocationFragment.class.getDeclaredField("geocoderUtility$delegate");
        geocoder.setAccessible(true);
        // Every geocoder lookup made through that utility now returns this one address.
        shadowOf(((GeocoderUtility) ((kotlin.Lazy<?>) geocoder.get(screen)).getValue()).getGeocoder()).setFromLocation(List.of(address));
        AppStart.answerLocation(main, true);
        // Allows up to 90 s of wall time for the position, the geocoder and the district list to
        // fill the field.
        AppStart.runUntil(() -> "Çankaya".contentEquals(AppStart.field(main.findViewById(R.id.edtDistrict)).getText()), 30);
        assertEquals("Ankara", AppStart.field(main.findViewById(R.id.edtCity)).getText().toString());
        assertSaved(main, "Ankara", "Çankaya");
    }

    private static void assertSaved(Activity main, String city, String county) throws InterruptedException {
        AppStart.click(main, "Kaydet");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        // The app's own component is used, so the user read is the one the app stored.
        SingletonComponentImpl di = (SingletonComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // loadUser is a suspend function. runBlocking calls it from Java, with the lambda
        // receiving the continuation c.
        UserEntity user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> di.obsalioDependencyProvider.get().loadUser(c));
        assertEquals(city, user.city.getCityName());
        assertEquals(county, user.county.getCountyName());
    }
}
