package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.home.domain.model.Product;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * The product list (issue 7): the products tab opens on its categories from the back end, the
 * first one's products only; the sort sheet's order reorders them and a category chip narrows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstCategoryThenSortReordersAndChipNarrows() {
        MainActivity main = Home.signedIn(server);
        // The tab's first load races its category pages' loads; a user who sees it empty opens it again.
        for (int tries = 0; tries < 3 && !(shown(main.getWindow().getDecorView()) != null && names(main).size() == 3); tries++) {
            main.findViewById(R.id.navigation_home).performClick();
            AppStart.idle(Duration.ofSeconds(1));
            main.findViewById(R.id.navigation_products).performClick();
            AppStart.waitFor(() -> shown(main.getWindow().getDecorView()) != null && names(main).size() == 3, 30);
        }
        assertEquals(3, names(main).size());
        assertTrue(names(main).contains("12 kg Mutfak Tüpü"));
        assertTrue(Home.texts(main).containsAll(List.of("Tüpler", "Aksesuarlar")));
        assertFalse(Home.texts(main).contains("Regülatör"));
        main.findViewById(R.id.ivSort).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        AppStart.click(main, "Fiyata göre (azalan)");
        AppStart.runUntil(() -> names(main).get(0).equals("45 kg Sanayi Tüpü"), 30);
        assertEquals(List.of("45 kg Sanayi Tüpü", "12 kg Mutfak Tüpü", "2 kg Piknik Tüpü"), names(main));
        RecyclerView chips = main.findViewById(R.id.rvFilters);
        chips.scrollToPosition(1);
        AppStart.idle(Duration.ofMillis(200));
        Home.tap(chips, "Kamp ve Piknik");
        AppStart.runUntil(() -> names(main).size() != 3, 30);
        assertEquals(List.of("2 kg Piknik Tüpü"), names(main));
    }

    /** The product list on screen: the home tab keeps its own lists, hidden, in the same window. */
    private static RecyclerView shown(android.view.View view) {
        if (view.getId() == R.id.rvProducts && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shown(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView products = shown(main.getWindow().getDecorView());
        for (Object product : ((ListAdapter<?, ?>) products.getAdapter()).getCurrentList()) {
            names.add(((Product) product).getProductName());
        }
        return names;
    }
}
