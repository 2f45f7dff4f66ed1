/*
 * Opens the profile update form for a signed-in user, waits for it to show the stored first name,
 * types in a new name, surname and e-mail, and sends them with Güncelle. Success is judged by the
 * confirmation sheet and by the user JSON the shop then holds.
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
 * Profile update: the form shows the user as the back end holds it; a new name and
 * e-mail sent with Güncelle are what the back end then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newNameAndEmailReachTheServer() {
        MainActivity main = AppStart.signIn(server, "5321112233");
        Sheets.open(main, R.id.profileUpdateFragment);
        IpragazEditText name = main.findViewById(R.id.nameEditText);
        // The form shows the stored name only after it has loaded, so typing waits for it.
        AppStart.runUntil(() -> name.getText().equals("Deneme"), 30);
        IpragazEditText surname = main.findViewById(R.id.surnameEditText);
        IpragazEditText email = main.findViewById(R.id.emailEditText);
        // The home page's loads save the user again as they come back (its user, its points, the
        // unread notifications; the on-the-way tab's are lost when the page rebuilds its tabs, so
        // no screen tells when the last has landed), and the form shows each save, putting back
        // what was typed: the user types again until the form keeps it.
        AppStart.runUntil(() -> {
            AppStart.type(name, "Ayşe");
            AppStart.type(surname, "Yılmaz");
            AppStart.type(email, "ayse@example.com");
            // All three values must hold at once; if any was put back, the lambda returns false
            // and runUntil calls it again, which types all three a second time.
            return name.getText().equals("Ayşe") && surname.getText().equals("Yılmaz")
                    && email.getText().equals("ayse@example.com");
        }, 30);
        // Sending before the loop above has passed could send values that had been put back.
        AppStart.click(main, "Güncelle");
        AppStart.runUntil(() -> Sheets.shows("Bilgilerin güncellendi."), 30);
        // The user is read only after the confirmation sheet shows, so the back end has already
        // acknowledged the save.
        String user = server.shop().user("5321112233");
        assertTrue(user, user.contains("\"firstName\":\"Ayşe\"") && user.contains("\"lastName\":\"Yılmaz\"")
                && user.contains("\"email\":\"ayse@example.com\""));
    }
}
