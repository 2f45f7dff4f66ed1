/*
 * Opens a product's detail from the home carousel with Home.tap, then checks each control's effect
 * on the server rather than on screen. The favourite toggle adds and removes the product code in
 * server.shop().favorites, and the basket action adds one unit to cartEntries. Each step waits
 * with AppStart.runUntil for the server to agree.
 */
package home;

import static org.junit.Assert.assertEquals;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;
import start.AppStart;

/**
 * Product detail: from the home page's carousel a product opens; its favourite mark goes
 * on and off on the back end, and its basket button puts it in the user's cart there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void favouriteOnAndOffThenIntoTheBasket() {
        MainActivity main = Home.signedIn(server);
        AppStart.runUntil(() -> Home.texts(main).contains("12 kg Mutfak Tüpü"), 30);
        Home.tap(main.getWindow().getDecorView(), "12 kg Mutfak Tüpü");
        // The detail counts as open only once the destination, a shown favourite toggle and the
        // product's title are all present.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.productDetailFragment
                && main.findViewById(R.id.toggleFavorite) != null && main.findViewById(R.id.toggleFavorite).isShown()
                && Home.texts(main).contains("12 kg Mutfak Tüpü"), 30);
        // Idles a second so the detail settles before the first toggle click.
        AppStart.idle(java.time.Duration.ofSeconds(1));

        main.findViewById(R.id.toggleFavorite).performClick();
        AppStart.runUntil(() -> server.shop().favorites(Home.PHONE).equals(List.of("TUP-12")), 30);
        main.findViewById(R.id.toggleFavorite).performClick();
        AppStart.runUntil(() -> server.shop().favorites(Home.PHONE).isEmpty(), 30);

        // The basket button is the basket_action view inside the tvBasket block; one click adds
        // one unit.
        main.findViewById(R.id.tvBasket).findViewById(R.id.basket_action).performClick();
        AppStart.runUntil(() -> !server.shop().cartEntries(Home.PHONE).isEmpty(), 30);
        assertEquals("TUP-12 x 1", server.shop().cartEntries(Home.PHONE).get(0));
    }
}
