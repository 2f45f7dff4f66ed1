/*
 * Checks the orders screens of MainActivity under Robolectric against a StandInServer that each
 * test instance starts and stops after the test. Orders are seeded through server.shop() before
 * sign-in. The screen is reached by navigation or a tap, and every step then waits with
 * AppStart.runUntil until the screen text or the server's order strings match. The server reports
 * an order as "code STATUS PRODUCT x N", so the asserts compare whole strings. Helpers here find
 * rows, dialogs and permission requests for the tests to act on.
 */
package buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppStart.find;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.StandInServer;
import start.AppStart;

/**
 * My orders: the known user with two placed orders (a delivery and a pick-up) sees both,
 * opens one, cancels one, reorders a delivered one into the basket and calls a pick-up's dealer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    static final String PHONE = "5321112233";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * seeded data; stop() ends it after the test.
     */
    private final StandInServer server = AppStart.startServer();
    /**
     * Order codes returned by placeOrder. Only openOrders sets them, so tests that don't call it
     * leave them null.
     */
    private String delivery;
    private String pickUp;

    @After
    public void stop() {
        server.stop();
    }

    /** Signed in with two placed orders, the orders opened as the home page's orders button does. */
    private MainActivity openOrders() {
        // Arguments after the phone come in product code and count pairs, so this order has two
        // lines. It is placed first, which is why the tests read it at index 0 of orders(PHONE)
        // and the pick-up order at index 1.
        delivery = server.shop().placeOrder(PHONE, "TUP-12", 2, "REG-01", 1);
        pickUp = server.shop().placeOrder(PHONE, "TUP-2", 1);
        MainActivity main = AppStart.signIn(server, PHONE);
        // Goes straight to the orders destination; homeHeaderOrdersButtonOpensTheOrders covers the
        // header button's own route.
        main.navController.navigate(R.id.myOrdersFragment);
        // The list shows an order's lines as "count x name" joined by commas, so this waits for
        // the delivery order's row.
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: 2 x 12 kg Mutfak Tüpü, 1 x Regülatör"), 30);
        return main;
    }

    @Test
    public void homeHeaderOrdersButtonOpensTheOrders() {
        // These products differ from openOrders' products, so the texts awaited below can only
        // come from these two orders.
        server.shop().placeOrder(PHONE, "TUP-45", 1, "HRT-15", 2);
        server.shop().placeOrder(PHONE, "KAMP-OCAK", 1);
        MainActivity main = AppStart.signIn(server, PHONE);
        // The orders button sits in the home page's header, so the home destination must be
        // reached before it can be clicked.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        main.findViewById(R.id.home_header_orders).performClick();
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: 1 x Katlanır Kamp Ocağı"), 30);
        assertTrue(AppStart.describe(main).contains("text: 1 x 45 kg Sanayi Tüpü, 2 x Gaz Hortumu 1,5 m"));
    }

    /**
     * Waits for the latest dialog to hold a view with the text and clicks it. It then idles so the
     * click's work runs before the caller goes on.
     */
    static void clickInDialog(String text) {
        // The latest dialog is null until one has been shown, so it is checked before its window
        // is read.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 30);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppStart.idle(Duration.ofMillis(500));
    }

    @Test
    public void listShowsBothOrdersAndTheDetailItsLines() {
        MainActivity main = openOrders();
        assertTrue(AppStart.describe(main).contains("text: 1 x 2 kg Piknik Tüpü"));
        // The wait below expects the pick-up order's code, so this relies on the first "Detay"
        // found belonging to the pick-up order.
        AppStart.click(main, "Detay");
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: " + pickUp), 30);
        List<String> screen = AppStart.describe(main);
        // The whole screen list is the failure message, so a miss shows what was on screen.
        assertTrue(screen.toString(), screen.contains("text: 2 kg Piknik Tüpü"));
        assertTrue(screen.contains("button: Siparişi İptal Et"));
    }

    @Test
    public void fullCancelCancelsTheOrderOnTheServer() {
        MainActivity main = openOrders();
        // As the server check below shows, the "İptal Et" reached here cancels the pick-up order
        // as a whole.
        AppStart.click(main, "İptal Et");
        clickInDialog("Tamam");
        // The pick-up order is second in orders(PHONE). With its only line cancelled it reads as
        // CANCELLED with that line, and its row shows the cancelled label.
        AppStart.runUntil(() -> server.shop().orders(PHONE).get(1).equals(pickUp + " CANCELLED TUP-2 x 1")
                && AppStart.describe(main).contains("text: İptal edildi"), 30);
    }

    /** The delivery order's detail opened from the orders, and its cancel sheet showing its lines. */
    private void openCancelSheet() {
        MainActivity main = openOrders();
        // Finds the row by its line summary and climbs until its subtree holds a "Detay". This
        // clicks the delivery order's own button rather than the first one on screen. An ancestor
        // with that button must exist.
        View row = find(main.getWindow().getDecorView(), "2 x 12 kg Mutfak Tüpü, 1 x Regülatör");
        while (find(row, "Detay") == null) {
            row = (View) row.getParent();
        }
        find(row, "Detay").performClick();
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: " + delivery), 30);
        AppStart.click(main, "Siparişi İptal Et");
        // The cancel sheet is ready once it lists the delivery order's regulator line.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Regülatör") != null, 30);
    }

    @Test
    public void partialCancelKeepsTheOtherLines() {
        openCancelSheet();
        // Only the regulator line is checked. After cancelling and closing the result dialog, the
        // order stays CREATED with TUP-12 x 2 alone.
        sheetLine("Regülatör").findViewById(R.id.checkBox).performClick();
        clickInDialog("Siparişi İptal Et");
        clickInDialog("Kapat");
        AppStart.runUntil(() -> server.shop().orders(PHONE).get(0).equals(delivery + " CREATED TUP-12 x 2"), 30);
    }

    @Test
    public void lineLoweredAfterAnotherIsCheckedCancelsOnlyTheLoweredCount() {
        openCancelSheet();
        sheetLine("Regülatör").findViewById(R.id.checkBox).performClick();
        // Minus lowers the tube line from 2 to 1 before it is checked. The cancel therefore takes
        // one tube and the regulator, leaving TUP-12 x 1.
        sheetLine("12 kg Mutfak Tüpü").findViewById(R.id.basket_count_minus).performClick();
        sheetLine("12 kg Mutfak Tüpü").findViewById(R.id.checkBox).performClick();
        clickInDialog("Siparişi İptal Et");
        clickInDialog("Kapat");
        AppStart.runUntil(() -> server.shop().orders(PHONE).get(0).equals(delivery + " CREATED TUP-12 x 1"), 30);
    }

    /** The cancel sheet's row that shows the text. */
    private static View sheetLine(String text) {
        // Climbs from the text view to the nearest ancestor that holds a checkBox, which is the
        // line's row. Its checkbox and count buttons are then found within that row only.
        View line = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (line.findViewById(R.id.checkBox) == null) {
            line = (View) line.getParent();
        }
        return line;
    }

    @Test
    public void reorderPutsADeliveredOrdersLinesInTheBasket() {
        MainActivity main = openOrders();
        // Marks the order delivered on the server. Leaving and reopening the list makes it reload
        // and show the reorder button.
        server.shop().deliver(PHONE, delivery);
        main.navController.popBackStack();
        main.navController.navigate(R.id.myOrdersFragment);
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Tekrar Sipariş Ver"), 30);
        AppStart.click(main, "Tekrar Sipariş Ver");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        // Cart entries come back in the order's line order, as "code x count".
        assertEquals(List.of("TUP-12 x 2", "REG-01 x 1"), server.shop().cartEntries(PHONE));
    }

    /**
     * Answers the permission requests the app made so far as the user does (the phone call
     * granted, the rest refused); returns the activity started after them.
     */
    private static Intent answerPermissions(MainActivity main) {
        Intent started;
        Intent after = null;
        // Idles first so requests the app has just made are recorded as started activities.
        AppStart.idle(Duration.ofMillis(500));
        // Drains every started activity. Permission requests go out as activities with the
        // REQUEST_PERMISSIONS action and are answered. Any other intent is kept; the last one is
        // returned, or null if there was none.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                after = started;
                continue;
            }
            String[] names = started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                // CALL_PHONE is granted and every other permission is refused.
                boolean call = names[i].equals("android.permission.CALL_PHONE");
                results[i] = call ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                if (call) {
                    // Granting on the application's shadow too makes later permission checks agree
                    // with the answer sent back.
                    shadowOf(main.getApplication()).grantPermissions(names[i]);
                }
            }
            // Delivers the answer as the system's permission activity would, with the names and
            // one result for each.
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            // Idling lets the app handle the answer, which may start the next request or the call.
            AppStart.idle(Duration.ofMillis(500));
        }
        return after;
    }

    @Test
    public void callDealerAsksThePermissionThenDials() {
        MainActivity main = openOrders();
        AppStart.click(main, "Detay");
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Bayiyi Ara"), 30);
        // Answers whatever the detail page asked for on opening, so the next call sees only what
        // the call button starts.
        answerPermissions(main);
        AppStart.click(main, "Bayiyi Ara");
        Intent call = answerPermissions(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial goes to the pick-up dealer's number as a tel URI.
        assertEquals("tel:02160000001", call.getDataString());
    }
}
