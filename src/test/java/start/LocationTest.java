package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.di.BaseApplication;
import app.di.SingletonComponentImpl;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Choosing city and district (issue 6): a guest goes on without signing up, picks the city and
 * then the district from the back end's lists, saves, and lands on the home tabs with them kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void guestChoosesCityAndDistrict() throws InterruptedException {
        Activity main = AppStart.launch();
        AppStart.click(main, "Üye Olmadan Devam Et");
        assertEquals(R.id.locationFragment, AppStart.destination(main));
        AppStart.field(main.findViewById(R.id.edtCity)).performClick();
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.cityAndDistrictSelectBottomSheet, 10);
        AppStart.waitFor(() -> false, 2);
        AppStart.click(main, "İstanbul");
        AppStart.waitFor(() -> false, 2);
        AppStart.click(main, "Kadıköy");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.locationFragment, 10);
        AppStart.click(main, "Kaydet");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        SingletonComponentImpl di = (SingletonComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        UserEntity user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> di.obsalioDependencyProvider.get().loadUser(c));
        assertEquals("İstanbul", user.city.getCityName());
        assertEquals("Kadıköy", user.county.getCountyName());
    }
}
