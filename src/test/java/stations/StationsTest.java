package stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.campaign.CampaignsFragment;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import mapstandin.StandInMap;
import server.StandInServer;
import start.AppStart;

/**
 * Stations and the campaigns page: the known user (İstanbul, Kadıköy) opens
 * the stations, refuses the location permission and sees the stations of their county, then picks
 * another county; with the permission granted and the device at a position, sees a county's
 * stations nearest first; on the map taps a station's marker and sees its sheet with the station's
 * campaign; on the campaigns page picks a payment method and sees its campaigns; opens a privilege
 * from the privileges list and sees the promo code the back end gave, whose link the sheet opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    /**
     * JUnit makes a new instance for every test method, so each test starts from a fresh back end.
     */
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    /** Signs in, opens the station tab as the home page's "all stations" button does, answers the location permission. */
    private MainActivity openStations(Location here) {
        MainActivity main = AppStart.signIn(server, "5321112233");
        // With no position, no last known location is set and the permission is refused below, so
        // the tests then expect the stations of the user's own county.
        if (here != null) {
            // Set before navigating so the position is already on the device when the granted
            // permission lets the screen read it.
            shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(here.getProvider(), here);
        }
        Bundle args = new Bundle();
        args.putString("screenName", "WAY");
        main.navController.navigate(R.id.stationTabFragment, args);
        // Waits until the tab is the current destination, so the permission answer that follows is
        // given to the request it raises.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.stationTabFragment, 10);
        // The permission is granted exactly when a position was supplied.
        AppStart.answerLocation(main, here != null);
        return main;
    }

    /** Picks a county in the list's district sheet. */
    private static void pickCounty(MainActivity main, String county) {
        ((IpragazEditText) main.findViewById(R.id.etCounty)).getEditText().performClick();
        // The district sheet is filled asynchronously, so this waits until a TextView in the
        // latest dialog shows the county's exact name before clicking it.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), county) != null, 30);
        clickInDialog(county);
    }

    /**
     * Each entry is a described line such as "text: Moda Gaz Bayi", "button: Kodu Al" or "field:
     * İlçe = Üsküdar".
     */
    private static List<String> screen(Activity main) {
        return AppStart.describe(main);
    }

    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the sheet", view != null);
        // The matched TextView often has no listener of its own; climbing to the nearest ancestor
        // that has one clicks the whole row. If none has one, the click lands on the root and does
        // nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, in child
     * order, or null when nothing matches; contentEquals compares characters, so styled text still
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheStationsOfTheChosenCounty() {
        MainActivity main = openStations(null);
        AppStart.runUntil(() -> screen(main).contains("text: Moda Gaz Bayi"), 30);
        // Altunizade Tüp Bayi belongs to Üsküdar, so it must be absent while Kadıköy is chosen.
        assertTrue(!screen(main).contains("text: Altunizade Tüp Bayi"));

        pickCounty(main, "Üsküdar");
        AppStart.runUntil(() -> screen(main).contains("text: Altunizade Tüp Bayi"), 30);
        assertTrue(!screen(main).contains("text: Moda Gaz Bayi"));
        assertTrue(screen(main).contains("field: İlçe = Üsküdar"));
    }

    @Test
    public void listShowsTheStationsNearestFirstFromTheDevicesPosition() {
        // This position makes the sort order checked at the end of this test place Çengelköy
        // Otogaz before Altunizade Tüp Bayi.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.06);
        here.setLongitude(29.06);
        here.setTime(System.currentTimeMillis());
        MainActivity main = openStations(here);
        AppStart.runUntil(() -> screen(main).contains("text: Moda Gaz Bayi"), 30);
        pickCounty(main, "Üsküdar");
        ListAdapter<?, ?> stations = (ListAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rvStations)).getAdapter();
        // ListAdapter applies new lists after diffing, so the wait checks both the adapter's two
        // items and the rendered text.
        AppStart.runUntil(() -> stations.getItemCount() == 2 && stations.getCurrentList().toString().contains("Altunizade Tüp Bayi")
                && screen(main).contains("text: Çengelköy Otogaz"), 30);
        String shown = stations.getCurrentList().toString();
        // The list's string follows its order, so the smaller index is the station shown first.
        assertTrue(shown, shown.indexOf("Çengelköy Otogaz") < shown.indexOf("Altunizade Tüp Bayi"));
    }

    @Test
    public void mapShowsTheStationsAndATappedStationsSheet() {
        MainActivity main = openStations(null);
        AppStart.runUntil(() -> screen(main).contains("text: Moda Gaz Bayi"), 30);

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppStart.answerLocation(main, false);
        // StandInMap.last is the most recently created map; markers appear only after the stations
        // load.
        AppStart.runUntil(() -> StandInMap.last() != null && !StandInMap.last().markers().isEmpty(), 30);
        List<StandInMap.MarkerState> markers = StandInMap.last().markers();
        assertEquals(1, markers.size());
        // Only Moda Gaz Bayi in Kadıköy is marked, at latitude 40.9870 within 1e-6.
        assertEquals(40.9870, markers.get(0).position.latitude, 1e-6);

        // tap returns whether the map's marker click handling took the tap.
        assertTrue(StandInMap.last().tap(markers.get(0)));
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Piknik Tüpünde İndirim") != null, 10);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Moda Gaz Bayi") != null);
        // The sheet's rv lists the tapped station's campaigns, here one.
        RecyclerView campaigns = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(1, campaigns.getAdapter().getItemCount());
    }

    @Test
    public void campaignsPageShowsTheCampaignsOfTheChosenFilter() {
        MainActivity main = AppStart.signIn(server, "5321112233");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_campaigns);
        AppStart.runUntil(() -> main.findViewById(R.id.rvFilters) != null
                && ((RecyclerView) main.findViewById(R.id.rvFilters)).getAdapter().getItemCount() == 3, 30);
        RecyclerView filters = main.findViewById(R.id.rvFilters);
        // The third filter may lie outside the laid-out rows; scrolling and idling 500 ms lets the
        // RecyclerView bind it so its view holder is not null.
        filters.scrollToPosition(2);
        AppStart.idle(Duration.ofMillis(500));
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();

        // the chosen payment method's campaigns: the picnic tube and the İstanbul station campaign
        ListAdapter<?, ?> campaigns = (ListAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv)).getAdapter();
        AppStart.runUntil(() -> campaigns.getItemCount() == 2
                && campaigns.getCurrentList().toString().contains("İstanbul'a Özel Otogaz Puanı")
                && screen(main).containsAll(List.of("text: Piknik Tüpünde İndirim", "text: İstasyonda")), 30);
    }

    @Test
    public void privilegeDetailShowsItsPromoCode() {
        MainActivity main = AppStart.signIn(server, "5321112233");
        Bundle args = new Bundle();
        // PRIVILEGE makes the campaigns screen list privileges instead of campaigns.
        args.putSerializable("screenType", CampaignsFragment.CampaignScreenType.PRIVILEGE);
        main.navController.navigate(R.id.campaignsFragment, args);
        AppStart.runUntil(() -> screen(main).contains("text: Sinemada 1 Alana 1 Bedava"), 30);
        AppStart.click(main, "Sinemada 1 Alana 1 Bedava");
        AppStart.runUntil(() -> screen(main).contains("button: Kodu Al"), 30);
        AppStart.click(main, "Kodu Al");
        // promoCode stays null until the back end has issued privilege 501's code to this user;
        // the wait then also needs the sheet to show that same code.
        AppStart.runUntil(() -> server.shop().promoCode("5321112233", 501) != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), server.shop().promoCode("5321112233", 501)) != null, 30);
        // The code's link opens from the sheet's continue button.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Devam").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started earlier, so started intents are skipped until the
        // first ACTION_VIEW.
        while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        // The null check turns a missing view intent into an assertion failure rather than a
        // NullPointerException.
        assertEquals("https://example.com/sinema", opened == null ? null : opened.getDataString());
    }
}
