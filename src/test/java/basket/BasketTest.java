/*
 * Robolectric tests that drive the basket and coupon screens through their views, while a local
 * server serves shop data and records carts and SMS. The basket helper opens the product, answers
 * the deposit sheet and opens the basket tab. sheet, texts and total read the newest dialog and
 * the basket bar, and each step waits with runUntil instead of sleeping.
 */
package basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.coupon.CouponVM;
import com.talvario.ipragaz.ui.coupons.MyCouponsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import home.Home;
import server.StandInServer;
import start.AppStart;

/**
 * Basket and coupons: the known user puts the 12 kg tube in the basket from its
 * detail page and the basket shows the total the back end computed; a second tube with its deposit
 * raises it and the deposit's removal lowers it; a guest's total follows the quantity too; an
 * unknown coupon code shows its error, a coupon lowers the total, another one replaces it once the
 * user agrees, and its removal restores the total; my coupons, opened from the profile menu before the
 * user has a cart, shows no error, lists the SMS coupons and sends one's code again.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own server and cart
     * state.
     */
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    /** The tube added from its page (an empty tube at hand), the basket opened from its tab. */
    private static MainActivity basket(MainActivity main) {
        AppStart.runUntil(() -> Home.texts(main).contains("12 kg Mutfak Tüpü"), 30);
        Home.tap(main.getWindow().getDecorView(), "12 kg Mutfak Tüpü");
        // Waits for both the detail screen and its basket bar price, so the add tap below acts on
        // a loaded product.
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.productDetailFragment
                && Home.texts(main.findViewById(R.id.tvBasket)).contains("1.150,00 TL"), 30);
        main.findViewById(R.id.tvBasket).findViewById(R.id.basket_action).performClick();
        // An empty tube at hand means no deposit is added, so the basket holds only the tube, at
        // 1.150,00 TL.
        deposit(R.id.rdbEmptyTube);
        AppStart.runUntil(() -> texts().contains("Ürün sepete başarıyla eklendi"), 30);
        Home.tap(sheet().getWindow().getDecorView(), "Tamam");
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: Sepetim"), 30);
        AppStart.click(main, "Sepetim");
        AppStart.runUntil(() -> total(main).equals("1.150,00 TL"), 30);
        return main;
    }

    /** The deposit sheet's answer: an empty tube at hand or not. */
    private static void deposit(int choice) {
        AppStart.runUntil(() -> sheet() != null && sheet().findViewById(choice) != null, 30);
        sheet().findViewById(choice).performClick();
        Home.tap(sheet().getWindow().getDecorView(), "Devam");
    }

    private static Dialog sheet() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest, skipping dialogs no longer showing and
        // dialogs without text; returns null when none is left.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !Home.texts(shown.get(i).getWindow().getDecorView()).isEmpty()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static List<String> texts() {
        // Returns an empty list when no sheet is up, so contains checks stay false and the wait
        // goes on.
        return sheet() == null ? List.of() : Home.texts(sheet().getWindow().getDecorView());
    }

    private static String total(MainActivity main) {
        View bar = main.findViewById(R.id.basketView);
        // Returns an empty string while the basket bar is missing or hidden, so equals checks wait
        // rather than fail.
        return bar == null || !bar.isShown() ? "" : ((TextView) bar.findViewById(R.id.basket_price)).getText().toString();
    }

    @Test
    public void secondTubeWithItsDepositRaisesTheTotalAndTheDepositsRemovalLowersIt() {
        MainActivity main = basket(Home.signedIn(server));
        main.findViewById(R.id.basket_count_plus).performClick();
        // No empty tube this time, so a deposit is added: 2 × 1.150 + 900 = 3.200,00 TL, and the
        // server's cart holds two tubes and one deposit.
        deposit(R.id.rdbTube);
        AppStart.runUntil(() -> total(main).equals("3.200,00 TL"), 30);
        assertEquals(List.of("TUP-12 x 2", "DEP-12 x 1"), server.shop().cartEntries(Home.PHONE));

        ViewGroup rows = main.findViewById(R.id.rvProducts);
        // The second row is the deposit; its name is checked before its delete button is used.
        AppStart.runUntil(() -> rows.getChildCount() == 2 && Home.texts(rows.getChildAt(1)).get(0).equals("12 kg Tüp Depozitosu"), 30);
        View depositRow = rows.getChildAt(1);
        depositRow.findViewById(R.id.basket_count_delete).performClick();
        // Removing only the deposit leaves 2 × 1.150 = 2.300,00 TL and the two tubes.
        AppStart.runUntil(() -> total(main).equals("2.300,00 TL"), 30);
        assertEquals(List.of("TUP-12 x 2"), server.shop().cartEntries(Home.PHONE));
    }

    @Test
    public void unknownCouponShowsItsErrorThenCouponsLowerTheTotalTillRemoved() {
        MainActivity main = basket(Home.signedIn(server));
        AppStart.click(main, "Kupon Ekle");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.couponFragment, 30);
        AppStart.type(main.findViewById(R.id.etCoupon), "YOKBOYLE");
        AppStart.click(main, "Kullan");
        AppStart.runUntil(() -> texts().contains("Kupon bulunamadı"), 30);
        sheet().cancel();
        AppStart.idle(Duration.ofSeconds(1)); // the button takes one tap a second

        AppStart.type(main.findViewById(R.id.etCoupon), "TUP10");
        AppStart.click(main, "Kullan");
        AppStart.runUntil(() -> texts().contains("Kuponun başarıyla sepete eklendi"), 30);
        Home.tap(sheet().getWindow().getDecorView(), "Tamam");
        // The first coupon takes 115 off: 1.150 − 115 = 1.035,00 TL.
        AppStart.runUntil(() -> total(main).equals("1.035,00 TL"), 30);

        AppStart.click(main, "Kupon Ekle");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.couponFragment, 30);
        AppStart.type(main.findViewById(R.id.etCoupon), "HOSGELDIN50");
        AppStart.click(main, "Kullan");
        // A coupon is already applied, so the app asks for agreement before replacing it.
        AppStart.runUntil(() -> texts().contains("Evet"), 30);
        Home.tap(sheet().getWindow().getDecorView(), "Evet");
        AppStart.runUntil(() -> texts().contains("Kuponun başarıyla sepete eklendi"), 30);
        Home.tap(sheet().getWindow().getDecorView(), "Tamam");
        // The total is 1.150 − 50 = 1.100,00 TL, not 1.035 − 50 = 985, so the second coupon
        // replaced the first instead of adding to it.
        AppStart.runUntil(() -> total(main).equals("1.100,00 TL"), 30);

        AppStart.click(main, "Kaldır");
        AppStart.runUntil(() -> total(main).equals("1.150,00 TL"), 30);
    }

    @Test
    public void guestsBasketTotalFollowsTheQuantity() {
        // Launched fresh, without the signed-in helper, and continued as a guest with a chosen
        // city and county.
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.click(main, "Üye Olmadan Devam Et");
        AppStart.pickPlace(main, "İstanbul", "Kadıköy");
        AppStart.click(main, "Kaydet");
        basket(main);
        // The guest's basket shows a notice that ordering needs sign-in; it is closed before the
        // quantity is raised.
        AppStart.runUntil(() -> texts().contains("Sipariş verebilmek için giriş yapmanız gerekiyor."), 30);
        Home.tap(sheet().getWindow().getDecorView(), "Kapat");
        main.findViewById(R.id.basket_count_plus).performClick();
        deposit(R.id.rdbEmptyTube);
        // Two tubes with an empty tube at hand again, so no deposit: 2 × 1.150 = 2.300,00 TL.
        AppStart.runUntil(() -> total(main).equals("2.300,00 TL"), 30);
    }

    @Test
    public void myCouponsOpensWithoutACartAndSendsACodeAgain() {
        MainActivity main = Home.signedIn(server);
        main.findViewById(R.id.home_header_address).performClick();
        AppStart.runUntil(() -> Home.texts(main).contains("Kuponlarım"), 30);
        AppStart.click(main, "Kuponlarım");
        AppStart.runUntil(() -> Home.texts(main).containsAll(List.of("OTOGAZ100", "TUP75", "Tekrar Gönder", "YAZ50")), 30);
        // the page also asks for the coupons of the user's cart, which this user has not made yet
        CouponVM coupons = ((MyCouponsFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment()).getViewModelClass();
        // The screen is the primary navigation fragment of the host fragment's child manager; the
        // wait ends once its view model holds coupons data or a warning sheet appears.
        AppStart.runUntil(() -> coupons.getCouponsView().getValue() != null || texts().contains("Uyarı"), 30);
        // The sheet's texts serve as the failure message, to show what the warning said.
        assertFalse(texts().toString(), texts().contains("Uyarı"));
        AppStart.click(main, "Tekrar Gönder");
        // The server counts resends per phone and coupon; exactly one means a single tap sent a
        // single SMS.
        AppStart.runUntil(() -> server.shop().smsCouponsSent(Home.PHONE, "M-1001") == 1, 30);
    }
}
