package home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * The product list (issue 7): the products tab opens on its categories from the back end, the
 * first one's products only.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void productsTabOpensItsFirstCategory() {
        MainActivity main = Home.signedIn(server);
        main.findViewById(R.id.navigation_products).performClick();
        AppStart.runUntil(() -> main.findViewById(R.id.rvProducts) != null
                && Home.texts(main.findViewById(R.id.rvProducts)).contains("12 kg Mutfak Tüpü"), 30);
        assertTrue(Home.texts(main).containsAll(java.util.List.of("Tüpler", "Aksesuarlar")));
        assertFalse(Home.texts(main).contains("Regülatör"));
    }
}
