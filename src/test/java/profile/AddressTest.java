/*
 * Checks that an address added from the profile menu is both listed on screen and stored at the
 * StandInServer. The static add helper walks the whole form, from the list to the saved entry, and
 * other tests can call it. Each test gets its own server, which stop shuts down afterwards.
 */
package profile;

import static org.junit.Assert.assertTrue;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStart;

/**
 * Addresses: a new address, its city, district, neighbourhood and street picked from the
 * sheets, is saved; the screen goes back to the list, which shows it, and the back end holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * JUnit creates one instance per test method, so every test gets a fresh server.
     */
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newAddressIsListedAndAtTheServer() {
        MainActivity main = ProfileMenuTest.profile(server);
        AppStart.click(main, "Adreslerim");
        // Waits, with 30 as the limit, until navigation has landed on the address list.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.addressFragment, 30);
        add(main);
        String user = server.shop().user("5321112233");
        // The user record is read as JSON text; passing it as the message prints it when either
        // piece is missing.
        assertTrue(user, user.contains("\"addressTitle\":\"Annemin evi\"") && user.contains("Moda Caddesi"));
    }

    /** From the address list, adds "Annemin evi" in Caferağa, Kadıköy, and waits for the list to show it. */
    public static void add(MainActivity main) {
        AppStart.click(main, "Yeni Adres Ekle");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.addressDetailFragment, 30);
        AppStart.type(main.findViewById(R.id.addressName), "Annemin evi");
        ((IpragazEditText) main.findViewById(R.id.city)).getEditText().performClick();
        // Each pick is retried until the latest sheet shows that text, so the order city,
        // district, neighbourhood, street follows the sheets as they open one after another.
        for (String place : new String[] {"İstanbul", "Kadıköy", "Caferağa", "Moda Caddesi"}) {
            AppStart.runUntil(() -> Sheets.click(place), 30);
        }
        // After the street pick, the form must be back before the building and flat numbers are
        // typed.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.addressDetailFragment, 30);
        AppStart.type(main.findViewById(R.id.buildingNo), "12");
        AppStart.type(main.findViewById(R.id.apartmentNo), "5");
        AppStart.click(main, "Kaydet");
        // Both conditions are needed, because being on the list alone would pass before the
        // reloaded list shows the new title.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.addressFragment
                && AppStart.describe(main).contains("text: Annemin evi"), 30);
    }
}
