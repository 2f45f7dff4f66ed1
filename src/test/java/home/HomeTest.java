/*
 * Signs in against a StandInServer started per test instance and stopped after the test. It then
 * waits until the home page shows the best-sellers heading, one of its products and a place name,
 * which can only appear once the home page is filled from the server's data.
 */
package home;

import com.talvario.ipragaz.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * The home shell: a signed-in user lands on the tab host, whose home page is built from
 * the stand-in back end's CMS home page (its best sellers carousel and their products).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signedInUserSeesTheHomePageFromTheCms() {
        MainActivity main = Home.signedIn(server);
        AppStart.runUntil(() -> Home.texts(main).containsAll(List.of("Çok Satanlar", "12 kg Mutfak Tüpü", "İstanbul, Kadıköy")), 30);
    }
}
