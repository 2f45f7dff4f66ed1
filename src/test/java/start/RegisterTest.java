/*
 * Registers a phone the back end does not know. The code leads to the sign-up form, names are
 * typed and every agreement toggled. The test then checks the consents on the back end, picks a
 * place and checks that it arrived.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Registering with consents: a new phone's code leads to the sign-up form; name,
 * surname and every agreement ticked, the back end holds the new user with those consents; the city
 * and district chosen next reach the back end and the app lands on the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newUserRegistersWithConsentsAndPlace() {
        Activity main = AppStart.signIn(server, "5559876543");
        assertEquals(R.id.registerFragment, AppStart.destination(main));
        AppStart.type(main.findViewById(R.id.firstnameInput), "Ayşe");
        AppStart.type(main.findViewById(R.id.surnameInput), "Yılmaz");
        RecyclerView agreements = main.findViewById(R.id.rvAgreement);
        // The agreements load from the back end after the form opens.
        AppStart.runUntil(() -> agreements.getAdapter() != null && agreements.getAdapter().getItemCount() > 0, 30);
        for (int i = 0; i < agreements.getAdapter().getItemCount(); i++) {
            // A view holder exists only for a laid-out position, so each row is scrolled to and
            // given layout time before its toggle is clicked.
            agreements.scrollToPosition(i);
            AppStart.idle(Duration.ofMillis(100));
            agreements.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.toggle_logo).performClick();
        }
        AppStart.click(main, "Üye Ol");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.locationFragment, 30);
        // Consents are compared in this exact order, one per agreement toggled.
        assertEquals(Arrays.asList("Uyelik", "KVKK", "Bildirim", "Konum"), server.shop().consentsOf("5559876543"));
        AppStart.pickPlace(main, "Ankara", "Çankaya");
        AppStart.click(main, "Kaydet");
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        assertEquals("Ankara/Çankaya", server.shop().placeOf("5559876543"));
    }
}
