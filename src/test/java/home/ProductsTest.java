package home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.features.home.domain.model.Product;
import com.talvario.ipragaz.ui.home.products.producttab.ProductTabFragment;
import com.talvario.ipragaz.ui.home.products.producttab.ProductTabVM;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * The product list: the products tab opens on its categories from the back end, a
 * category's products only; the sort sheet's order reorders them and a category chip narrows them.
 * The tab loads its two category sets ("Evde" and "Size Özel") at once and shows the chosen home
 * tab's set; the test goes on from the set it is shown. A page that the system recreates still
 * shows its category and sorts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoryThenSortReordersAndChipNarrows() {
        MainActivity main = Home.signedIn(server);
        main.findViewById(R.id.navigation_products).performClick();
        AppStart.runUntil(() -> tab(main.getSupportFragmentManager()) != null
                && loaded(tab(main.getSupportFragmentManager()).getViewModel(), "atHomeTabs")
                && loaded(tab(main.getSupportFragmentManager()).getViewModel(), "specialTabs"), 30);
        AppStart.idle(Duration.ofSeconds(1));
        View page = tab(main.getSupportFragmentManager()).getView();
        boolean special = Home.texts(page).contains("Mutfak");
        String chip;
        if (special) {
            Home.tap(page, "Kamp ve Piknik");
            AppStart.runUntil(() -> names(main).size() == 2 && names(main).contains("Katlanır Kamp Ocağı"), 30);
            chip = "Tüpler";
        } else {
            AppStart.runUntil(() -> shown(page, R.id.rvProducts) != null && names(main).size() == 3
                    && Home.texts(page).containsAll(List.of("Tüpler", "Aksesuarlar")), 30);
            assertTrue(names(main).containsAll(List.of("12 kg Mutfak Tüpü", "45 kg Sanayi Tüpü", "2 kg Piknik Tüpü")));
            assertFalse(Home.texts(page).contains("Regülatör"));
            chip = "Kamp ve Piknik";
        }
        shown(page, R.id.ivSort).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        AppStart.click(main, "Fiyata göre (azalan)");
        List<String> sorted = special ? List.of("Katlanır Kamp Ocağı", "2 kg Piknik Tüpü")
                : List.of("45 kg Sanayi Tüpü", "12 kg Mutfak Tüpü", "2 kg Piknik Tüpü");
        AppStart.runUntil(() -> names(main).equals(sorted), 30);
        RecyclerView chips = (RecyclerView) shown(page, R.id.rvFilters);
        chips.scrollToPosition(special ? 0 : 1);
        AppStart.idle(Duration.ofMillis(200));
        Home.tap(chips, chip);
        AppStart.runUntil(() -> names(main).equals(List.of("2 kg Piknik Tüpü")), 30);
    }

    /**
     * The products page that the system recreates still shows its category, and sorts it.
     */
    @Test
    public void recreatedPageShowsItsCategoryAndSorts() {
        MainActivity before = Home.signedIn(server);
        before.findViewById(R.id.navigation_products).performClick();
        AppStart.runUntil(() -> tab(before.getSupportFragmentManager()) != null && names(before).size() > 1, 30);
        List<String> category = names(before);

        MainActivity main = (MainActivity) AppStart.mainController.recreate().get();
        AppStart.runUntil(() -> tab(main.getSupportFragmentManager()) != null
                && new HashSet<>(names(main)).equals(new HashSet<>(category)), 30);
        shown(tab(main.getSupportFragmentManager()).getView(), R.id.ivSort).performClick();
        AppStart.runUntil(() -> AppStart.shown(main, "Fiyata göre (azalan)") != null, 30);
        AppStart.click(main, "Fiyata göre (azalan)");
        List<String> sorted = category.size() == 3 ? List.of("45 kg Sanayi Tüpü", "12 kg Mutfak Tüpü", "2 kg Piknik Tüpü")
                : List.of("İki Gözlü Set Üstü Ocak", "Ocak Çakmağı");
        AppStart.runUntil(() -> names(main).equals(sorted), 30);
    }

    /** Read by field: the view model's load function has the getter's name. */
    private static boolean loaded(ProductTabVM model, String tabs) {
        try {
            java.lang.reflect.Field field = ProductTabVM.class.getDeclaredField(tabs);
            field.setAccessible(true);
            return ((LiveData<?>) field.get(model)).getValue() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ProductTabFragment tab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ProductTabFragment && fragment.isVisible()) {
                return (ProductTabFragment) fragment;
            }
            ProductTabFragment found = fragment.isAdded() ? tab(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The view with the id on screen: the home tab keeps its own lists, hidden, in the same window,
     * and the category pages beside the current one lie outside it.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView products = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.rvProducts);
        for (Object product : products == null ? List.of() : ((ListAdapter<?, ?>) products.getAdapter()).getCurrentList()) {
            names.add(((Product) product).getProductName());
        }
        return names;
    }
}
