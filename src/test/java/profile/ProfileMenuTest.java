/*
 * Signs in and opens the profile menu by tapping the home header's address, then signs out or
 * deletes the account and checks that the app ends on the login destination. profile is also the
 * other profile tests' way into the menu; it returns only once the profile screen shows the user's
 * name.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * The profile menu, opened from the home header: signing out leads to the login; the
 * account removed from the settings is gone at the back end, and the app is back at the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    static MainActivity profile(StandInServer server) {
        MainActivity main = AppStart.signIn(server, "5321112233");
        // The home header's address view leads to the profile screen.
        main.findViewById(R.id.home_header_address).performClick();
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.profileFragment
                && AppStart.describe(main).contains("text: Deneme Kullanıcı"), 30);
        return main;
    }

    @Test
    public void logoutLandsOnLogin() {
        MainActivity main = profile(server);
        AppStart.click(main, "Çıkış Yap");
        // The sign-out goes through only after the second click, on Evet.
        AppStart.click(main, "Evet");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.loginFragment, 30);
    }

    @Test
    public void deletedAccountIsGoneAtTheServer() {
        MainActivity main = profile(server);
        AppStart.click(main, "Ayarlar");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.settingsFragment, 30);
        AppStart.click(main, "Hesabımı Sil");
        AppStart.click(main, "Sil");
        // The sheet showing Ayarlar is clicked once it appears, and only then is the login
        // destination awaited.
        AppStart.runUntil(() -> Sheets.click("Ayarlar"), 30);
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.loginFragment, 30);
        // user returns null once the shop no longer holds the number.
        assertNull(server.shop().user("5321112233"));
        assertEquals(R.id.loginFragment, AppStart.destination(main));
    }
}
