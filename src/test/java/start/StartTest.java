package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The start: a new user lands on the welcome screen SplashVM chose, and the splash closes behind it;
 * the welcome screen's sign-up button leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newUserStartsOnWelcome() {
        Activity main = AppStart.launch();
        assertTrue(AppStart.splash.isFinishing());
        assertEquals(R.id.welcomeFragment, AppStart.destination(main));
        assertTrue(AppStart.describe(main).contains("button: Üye Olmadan Devam Et"));
        AppStart.click(main, "Üye Ol");
        assertEquals(R.id.loginFragment, AppStart.destination(main));
    }
}
