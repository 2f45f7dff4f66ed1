/*
 * Signs in, navigates straight to the contact form and checks both the server's validation and the
 * messages the StandInServer's shop records. The first send leaves the message empty; it must
 * bring back the field error while no message is stored. The second send, after the message is
 * typed, must store exactly one message carrying the chosen subject's code, the text, the user's
 * e-mail and the city code.
 */
package profile;

import static org.junit.Assert.assertEquals;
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
 * Contact us: the form comes filled with the user's details; a message left empty comes
 * back from the server on the message field; a written one, with a subject from the sheet, reaches
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void messageWithSubjectReachesTheServer() {
        MainActivity main = AppStart.signIn(server, "5321112233");
        Sheets.open(main, R.id.contactUsFragment);
        IpragazEditText name = main.findViewById(R.id.nameSurnameEditText);
        // The form is filled in asynchronously, so the test waits for the name before touching the
        // other fields.
        AppStart.runUntil(() -> name.getText().equals("Deneme Kullanıcı"), 30);
        ((IpragazEditText) main.findViewById(R.id.subjectEditText)).getEditText().performClick();
        // Sheets.click returns false until the subject sheet is up, so runUntil keeps polling it.
        AppStart.runUntil(() -> Sheets.click("Öneri"), 30);
        AppStart.click(main, "Gönder");
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: Mesajınızı yazınız"), 30);
        // The empty send was turned back and left nothing stored.
        assertTrue(server.shop().contactMessages().isEmpty());

        AppStart.type(main.findViewById(R.id.messageEditText), "Tüp teslimatı için teşekkürler");
        AppStart.click(main, "Gönder");
        AppStart.runUntil(() -> Sheets.shows("Talebin alındı."), 30);
        assertEquals(1, server.shop().contactMessages().size());
        String sent = server.shop().contactMessages().get(0);
        // The subject is checked by its code rather than its label, and the city by its isocode.
        assertTrue(sent, sent.contains("\"code\":\"SUGGESTION\"") && sent.contains("Tüp teslimatı için teşekkürler")
                && sent.contains("deneme@example.com") && sent.contains("\"city\":{\"isocode\":\"34\"}"));
    }
}
