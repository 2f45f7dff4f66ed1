package profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.components.plate.IpragazPlateEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;
import start.AppStart;

/**
 * Points and plates: the history newest first, a use's points signed once, and, sorted
 * the other way, oldest first, also from a sort sheet opened again after the system recreated the
 * screen; plates added, one malformed, and deleted at the back end; points
 * spent for a plate with the code the back end issued.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * The user whose data the tests expect from the back end: plate 34ABC123 already saved and an
     * Otogaz option worth 14,00 TL.
     */
    private static final String PHONE = "5321112233";
    /**
     * JUnit makes one instance per test method, so each test gets its own back end, and stop()
     * frees it.
     */
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void historySortedBothWays() {
        MainActivity main = history();
        // Newest first by default, so the use line has the smaller index.
        assertTrue(firstOf(main, "Kullanım") < firstOf(main, "Kazanım"));
        // The describe list is the failure message, so a miss shows the whole screen.
        assertTrue(AppStart.describe(main).toString(), AppStart.describe(main).contains("text: -10 Puan (10TL)"));
        main.findViewById(R.id.ivSort).performClick();
        // runUntil keeps calling Sheets.click until it returns true.
        AppStart.runUntil(() -> Sheets.click("Eskiden Yeniye"), 30);
        // After the other sort, the use line falls below the earn line.
        AppStart.runUntil(() -> firstOf(main, "Kullanım") > firstOf(main, "Kazanım"), 30);
    }

    /**
     * The sort sheet open when the system recreates the screen closes rather than drop the pick,
     * and the history sorts from a new sheet.
     */
    @Test
    public void sortSheetOpenWhenTheScreenIsRecreatedCloses() {
        history().findViewById(R.id.ivSort).performClick();
        AppStart.runUntil(() -> Sheets.shows("Eskiden Yeniye"), 30);

        MainActivity main = (MainActivity) AppStart.mainController.recreate().get();
        // Waits for both the sheet to be gone and the history to be listed again before sorting
        // from a new sheet.
        AppStart.runUntil(() -> !Sheets.shows("Eskiden Yeniye") && firstOf(main, "Kullanım") >= 0, 30);
        main.findViewById(R.id.ivSort).performClick();
        AppStart.runUntil(() -> Sheets.click("Eskiden Yeniye"), 30);
        AppStart.runUntil(() -> firstOf(main, "Kullanım") > firstOf(main, "Kazanım"), 30);
    }

    @Test
    public void platesAddedAndDeleted() {
        MainActivity main = AppStart.signIn(server, PHONE);
        Sheets.open(main, R.id.myPlatesFragment);
        // Spaces in the shown plate are dropped before comparing.
        AppStart.runUntil(() -> plate(main, R.id.etPlate1).getText().replace(" ", "").equals("34ABC123"), 30);
        // A malformed plate must stop the save and show the error before valid plates are typed
        // in.
        plate(main, R.id.etPlate2).setText("X1");
        AppStart.click(main, "Kaydet");
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: Geçerli bir plaka giriniz"), 30);
        plate(main, R.id.etPlate2).setText("06DEF45");
        plate(main, R.id.etPlate3).setText("35GH678");
        AppStart.click(main, "Kaydet");
        // Waits on the third plate at the back end, then checks all three plates and their order.
        AppStart.runUntil(() -> server.shop().user(PHONE).contains("\"35GH678\""), 30);
        assertTrue(server.shop().user(PHONE).contains("\"plates\":[\"34ABC123\",\"06DEF45\",\"35GH678\"]"));

        Sheets.open(main, R.id.myPlatesFragment);
        AppStart.runUntil(() -> plate(main, R.id.etPlate2).getText().replace(" ", "").equals("06DEF45"), 30);
        // The field's close icon deletes that plate; the back end keeps the other two in order.
        plate(main, R.id.etPlate2).getBinding().ivClose.performClick();
        AppStart.runUntil(() -> !server.shop().user(PHONE).contains("06DEF45"), 30);
        assertTrue(server.shop().user(PHONE).contains("\"plates\":[\"34ABC123\",\"35GH678\"]"));
    }

    @Test
    public void pointsSpentForAPlateShowTheIssuedCode() {
        MainActivity main = AppStart.signIn(server, PHONE);
        Sheets.open(main, R.id.pointTabFragment);
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Puan Kullan"), 30);
        AppStart.click(main, "Puan Kullan");
        // The option must be listed unchecked before it is chosen.
        AppStart.runUntil(() -> AppStart.describe(main).contains("[ ] Otogaz Puanı: 14,00 TL"), 30);
        AppStart.click(main, "Otogaz Puanı: 14,00 TL");
        AppStart.click(main, "Puan Kullan");
        AppStart.runUntil(() -> Sheets.click("34ABC123"), 30);
        // The issued code and the code on screen must both exist and be equal.
        AppStart.runUntil(() -> server.shop().spendCode(PHONE) != null && main.findViewById(R.id.tvCode) != null
                && server.shop().spendCode(PHONE).contentEquals(((TextView) main.findViewById(R.id.tvCode)).getText()), 30);
        assertTrue(server.shop().user(PHONE).contains("\"points\":11.5"));
    }

    @Test
    public void useWithNoOptionChosenOpensNoPlateSheet() {
        MainActivity main = AppStart.signIn(server, PHONE);
        Sheets.open(main, R.id.pointTabFragment);
        AppStart.runUntil(() -> AppStart.describe(main).contains("button: Puan Kullan"), 30);
        AppStart.click(main, "Puan Kullan");
        AppStart.runUntil(() -> AppStart.describe(main).contains("[ ] Otogaz Puanı: 14,00 TL"), 30);
        // No option is checked here, so this tap must open no plate sheet.
        AppStart.click(main, "Puan Kullan");
        assertFalse(Sheets.click("34ABC123"));
        // The back end has issued no spend code.
        assertNull(server.shop().spendCode(PHONE));
    }

    private static IpragazPlateEditText plate(MainActivity main, int id) {
        return main.findViewById(id);
    }

    /** Where the first line starting with the text stands among the screen's lines, or -1. */
    /** Signed in, on the points' history tab once it lists a use. */
    private MainActivity history() {
        MainActivity main = AppStart.signIn(server, PHONE);
        Sheets.open(main, R.id.pointTabFragment);
        // The tab layout exists only once the points screen is up.
        AppStart.runUntil(() -> main.findViewById(R.id.layout) != null, 30);
        ((TabLayout) main.findViewById(R.id.layout)).getTabAt(1).select();
        AppStart.runUntil(() -> firstOf(main, "Kullanım") >= 0, 30);
        return main;
    }

    private static int firstOf(MainActivity main, String text) {
        List<String> lines = AppStart.describe(main);
        for (int i = 0; i < lines.size(); i++) {
            // Matches on the prefix, so a line with more text after the word also counts.
            if (lines.get(i).startsWith("text: " + text)) {
                return i;
            }
        }
        return -1;
    }
}
