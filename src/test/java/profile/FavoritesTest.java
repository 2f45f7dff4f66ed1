/*
 * Marks a product as a favourite in the shop before sign-in, then opens Favorilerim from the
 * profile menu and waits until the favourites screen lists that product's name.
 */
package profile;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * Favourites, opened from the profile menu: the product the user marked favourite at the
 * back end is in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void favouriteIsListed() {
        // The favourite is stored before ProfileMenuTest.profile signs in, so the list's first
        // load already includes it.
        server.shop().favorite("5321112233", "TUP-2");
        MainActivity main = ProfileMenuTest.profile(server);
        AppStart.click(main, "Favorilerim");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.favoritesFragment
                && AppStart.describe(main).contains("text: 2 kg Piknik Tüpü"), 30);
    }
}
