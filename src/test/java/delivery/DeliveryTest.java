package delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog;
import com.talvario.ipragaz.ui.webView.bridge.WebviewJavaScriptBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import profile.AddressTest;
import server.StandInServer;
import start.AppStart;

/**
 * Placing a delivery order: from the basket the known user picks a saved address other
 * than the default, in another county, whose dealer is then offered, a slot and online
 * payment; the order button does nothing until the agreements are accepted; the payment page the
 * stand-in back end serves is read by the web view's bridge, which opens the new order's detail,
 * and the back end holds the order at the picked address and an empty cart.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    static final String PHONE = "5321112233";
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void placesADeliveryOrderPaidOnTheWebPage() throws Exception {
        server.shop().addToCart(PHONE, "TUP-12", 1);
        server.shop().saveAddress(PHONE, "{\"city\":{\"isocode\":\"34\"},\"county\":{\"isocode\":\"3402\"},\"buildingNumber\":\"2\"}");
        server.shop().saveAddress(PHONE, "{\"city\":{\"isocode\":\"06\"},\"county\":{\"isocode\":\"0601\"},\"buildingNumber\":\"7\"}");
        MainActivity main = AppStart.signIn(server, PHONE);
        main.findViewById(R.id.navigation_basket).performClick();
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Sepeti Onayla"), 30);
        AppStart.click(main, "Sepeti Onayla");
        AppStart.runUntil(() -> main.findViewById(R.id.addressText).hasOnClickListeners(), 30);

        main.findViewById(R.id.addressText).performClick();
        AppStart.runUntil(() -> sheetShows("No:7 Çankaya/Ankara"), 30);
        AppStart.click(main, "No:7 Çankaya/Ankara");
        dealerAndSlot(main, "Kızılay Gaz Bayi", "09:00 - 12:00");
        AppStart.click(main, "Online Ödeme");

        AppStart.click(main, "Sepeti Onayla");
        AppStart.idle(Duration.ofSeconds(2));
        assertTrue(server.shop().orders(PHONE).isEmpty());

        acceptAgreements(main);
        AppStart.click(main, "Sepeti Onayla");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.webViewFragment, 30);

        // The browser's part: the page loads, and its script hands the page to the bridge.
        WebView web = main.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream page = new URL(url).openStream()) {
            html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ((WebviewJavaScriptBridge) shadowOf(web).getJavascriptInterface("Android")).processHTML(html);

        AppStart.runUntil(() -> AppStart.destination(main) == R.id.orderDetailFragment, 30);
        String code = server.shop().orders(PHONE).get(0).split(" ")[0];
        assertEquals(List.of(code + " CREATED TUP-12 x 1"), server.shop().orders(PHONE));
        assertEquals("No:7 Çankaya/Ankara, Kızılay Gaz Bayi", server.shop().orderPlace(PHONE, code));
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: " + code), 30);
        assertEquals(List.of(), server.shop().cartEntries(PHONE));
    }

    /**
     * A pick-up order: the point chosen in the station list comes back to
     * the delivery screen, whose date sheet then offers the point's slots; the order button places
     * the order at that point with no address and the slot picked, not the
     * first, and its detail opens.
     */
    @Test
    public void pickUpOrderIsPlacedAtThePointChosenInTheStationList() {
        MainActivity main = pickUpPoint();
        assertEquals("Moda Gaz Bayi", ((TextView) main.findViewById(R.id.stationNameText)).getText().toString());
        pickSecondSlot(main);

        AppStart.click(main, "Kapıda Nakit");
        acceptAgreements(main);
        AppStart.click(main, "Sipariş Ver");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.orderDetailFragment2, 30);
        String code = server.shop().orders(PHONE).get(0).split(" ")[0];
        assertEquals(List.of(code + " CREATED TUP-2 x 1"), server.shop().orders(PHONE));
        assertEquals("Moda Gaz Bayi", server.shop().orderPlace(PHONE, code));
        // The order's page, from the back end's order: the slot picked, and the point's place.
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: " + code), 30);
        List<String> page = AppStart.describe(main);
        assertTrue(page.toString(), page.stream().anyMatch(line -> line.matches("text: \\d{4}-\\d\\d-\\d\\d 12:00 - 15:00")));
        assertTrue(page.toString(), page.contains("text: Caferağa\nKadıköy/İstanbul") && !page.toString().contains("null"));
    }

    /**
     * A user with no saved address: the delivery screen asks for the location, which is
     * refused; "Yeni adres ekle" leads to the addresses, where one is added; back on the delivery
     * screen it is picked, then its county's dealer and a slot, and a door-payment order is held
     * at that address and slot.
     */
    @Test
    public void orderGoesToAnAddressAddedFromTheDeliveryScreen() {
        MainActivity main = deliveryScreen("TUP-12");
        assertEquals(R.id.delivery_payment_detail_fragment, AppStart.destination(main));

        AppStart.click(main, "Yeni adres ekle");
        AddressTest.add(main);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.answerLocation(main, false);

        // The sheet is built from the addresses as they come; one opened too early is closed.
        AppStart.runUntil(() -> {
            main.findViewById(R.id.addressText).performClick();
            AppStart.idle(Duration.ofMillis(500));
            boolean listed = sheetShows("Annemin evi");
            AppStart.click(main, listed ? "Annemin evi" : "Anladım");
            return listed;
        }, 30);
        dealerAndSlot(main, "Moda Gaz Bayi", "15:00 - 18:00");
        AppStart.click(main, "Kapıda Nakit");
        acceptAgreements(main);
        AppStart.click(main, "Sipariş Ver");

        AppStart.runUntil(() -> AppStart.destination(main) == R.id.orderDetailFragment2, 30);
        String code = server.shop().orders(PHONE).get(0).split(" ")[0];
        assertEquals("Caferağa Mah. Moda Caddesi No:12 D:5 Kadıköy/İstanbul, Moda Gaz Bayi", server.shop().orderPlace(PHONE, code));
        AppStart.runUntil(() -> AppStart.describe(main).stream().anyMatch(line -> line.matches("text: \\d{4}-\\d\\d-\\d\\d 15:00 - 18:00")), 30);
    }

    /**
     * The date sheet open when the system recreates the screen: the app goes on, the sheet closes
     * rather than drop the pick, and the slot picked from it again is shown.
     */
    @Test
    public void dateSheetOpenWhenTheScreenIsRecreatedIsPickedAgain() {
        AppStart.click(pickUpPoint(), "Teslimat zamanı");
        AppStart.runUntil(() -> sheetShows("12:00 - 15:00"), 30);

        MainActivity main = (MainActivity) AppStart.mainController.recreate().get();
        AppStart.runUntil(() -> !holdsDateSheet(main.getSupportFragmentManager()), 30);
        pickSecondSlot(main);
    }

    /** From the date sheet, a slot other than the first; the screen then shows its date and time. */
    private static void pickSecondSlot(MainActivity main) {
        AppStart.click(main, "Teslimat zamanı");
        AppStart.runUntil(() -> sheetShows("12:00 - 15:00"), 30);
        AppStart.click(main, "12:00 - 15:00");
        AppStart.click(main, "Seç");
        String date = ((TextView) main.findViewById(R.id.deliveryDateDisplay)).getText().toString();
        assertTrue(date, date.matches("\\d\\d\\.\\d\\d\\.\\d{4} 12:00 - 15:00"));
    }

    /** On the delivery screen with the first pick-up point of the station list chosen. */
    private MainActivity pickUpPoint() {
        MainActivity main = deliveryScreen("TUP-2");
        AppStart.click(main, "Teslimat noktası seçin");
        AppStart.answerLocation(main, false);
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: Moda Gaz Bayi"), 30);
        ((RecyclerView) main.findViewById(R.id.rvStations)).getChildAt(0).findViewById(R.id.radioButton).performClick();

        AppStart.runUntil(() -> AppStart.destination(main) == R.id.delivery_payment_detail_fragment, 30);
        AppStart.answerLocation(main, false);
        return main;
    }

    /** Signed in with the product in the basket, the basket confirmed and the location refused. */
    private MainActivity deliveryScreen(String product) {
        server.shop().addToCart(PHONE, product, 1);
        MainActivity main = AppStart.signIn(server, PHONE);
        AppStart.answer(main, false);
        main.findViewById(R.id.navigation_basket).performClick();
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Sepeti Onayla"), 30);
        AppStart.click(main, "Sepeti Onayla");
        AppStart.answerLocation(main, false);
        return main;
    }

    /** With the address picked: past its note, the dealer and a slot from their sheets. */
    private static void dealerAndSlot(MainActivity main, String dealer, String slot) {
        AppStart.click(main, "Anladım");
        AppStart.runUntil(() -> sheetShows(dealer), 30);
        AppStart.click(main, dealer);
        main.findViewById(R.id.edtDeliveryDate).performClick();
        AppStart.runUntil(() -> sheetShows(slot), 30);
        AppStart.click(main, slot);
        AppStart.click(main, "Seç");
    }

    private static void acceptAgreements(MainActivity main) {
        ViewGroup agreements = main.findViewById(R.id.agreementList);
        AppStart.runUntil(() -> agreements.getChildCount() > 0, 30);
        for (int i = 0; i < agreements.getChildCount(); i++) {
            agreements.getChildAt(i).findViewById(R.id.toggle_logo).performClick();
        }
        AppStart.idle(Duration.ofSeconds(1));
    }

    private static boolean holdsDateSheet(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DeliveryDateTabBottomSheetDialog || fragment.isAdded() && holdsDateSheet(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }

    private static boolean sheetShows(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet != null && sheet.isShowing() && AppStart.find(sheet.getWindow().getDecorView(), text) != null;
    }
}
