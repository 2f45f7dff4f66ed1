package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.di.BaseApplication;
import app.di.SingletonComponentImpl;

import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Login with phone and OTP (issue 6): the known user types the phone, then the code the back end
 * sent, and lands on the home tabs holding a token the back end knows as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void knownUserSignsInWithCode() {
        Activity main = AppStart.signIn(server, "5321112233");
        assertEquals(R.id.nav_home, AppStart.destination(main));
        SingletonComponentImpl di = (SingletonComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        String token = di.localPreferences().getPreferences().getString("AUTHORIZATION_KEY", "");
        assertEquals("5321112233", server.shop().userOf(token.replace("Bearer ", "")));
    }
}
