/*
 * Drives the login, registration and agreement screens through Robolectric, each test starting a
 * StandInServer with AppStart and reading its shop to check what the screens sent. Login and
 * registration follow the same path: type a phone number, ask for a code, wait until the code
 * countdown view is shown, then type the one-time code the shop last issued for that number. The
 * helper fill types into the masked fields, and next waits for the follow-up OrderActivity and
 * hands back its intent. The agreement test checks both the URL the WebView loaded and the page
 * the server returns for that URL.
 */
package old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.talvario.ipragaz.AgreementActivity;
import com.talvario.ipragaz.LoginActivity;
import com.talvario.ipragaz.OrderActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.StandInServer;
import start.AppStart;

/** The older version's screens, each started by its intent against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void loginWithPhoneAndSmsCode() {
        StandInServer server = AppStart.startServer();
        LoginActivity login = (LoginActivity) AppStart.show(Robolectric.buildActivity(LoginActivity.class).setup().get());
        fill(login, R.id.input_login_layout_number, "532 111 22 33");
        AppStart.click(login, "Kod Gönder");
        // The one-time code is read from the shop only after the countdown shows, so the read does
        // not race the code request; 20 is the limit handed to runUntil.
        AppStart.runUntil(() -> login.findViewById(R.id.textview_login_code_time).isShown(), 20);
        fill(login, R.id.input_login_layout_code, server.shop().lastOtp("5321112233"));
        AppStart.click(login, "Giriş Yap");
        // The number was typed with spaces but the shop is looked up by the unspaced digits, so
        // this also checks that the screen strips them; the token passed to OrderActivity must map
        // back to that user.
        assertEquals("5321112233", server.shop().userOf(next(login).getStringExtra("token")));
    }

    @Test
    public void registrationWithConsents() {
        StandInServer server = AppStart.startServer();
        RegisterActivity register = (RegisterActivity) AppStart.show(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        fill(register, R.id.input_register_layout_name, "Ayşe Yılmaz");
        fill(register, R.id.input_register_layout_number, "5339998877");
        // The personal-data consent box is ticked before submitting; the last assertion expects
        // the shop to hold exactly two consents for the number.
        register.findViewById(R.id.checkbox_consent_personal_data).performClick();
        AppStart.click(register, "Üye Ol");
        AppStart.runUntil(() -> register.findViewById(R.id.textview_register_code_time).isShown(), 20);
        fill(register, R.id.input_register_layout_code, server.shop().lastOtp("5339998877"));
        AppStart.click(register, "Kayıt Ol");
        assertEquals("5339998877", server.shop().userOf(next(register).getStringExtra("token")));
        // List.equals compares position by position, so the consents must also arrive in this
        // order.
        assertEquals(List.of("Uyelik", "KVKK"), server.shop().consentsOf("5339998877"));
    }

    @Test
    public void agreementPageIsShown() throws Exception {
        StandInServer server = AppStart.startServer();
        String url = server.baseUrl() + "agreement/kvkk-agreement-content";
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("agreement_url", url)).setup().get();
        // The WebView's shadow records the URL it was asked to load, so the page content is
        // checked separately below by opening the same URL directly.
        assertEquals(url, shadowOf((WebView) agreement.findViewById(R.id.agreement_web_view)).getLastLoadedUrl());
        try (InputStream page = new URL(url).openStream()) {
            // The body is decoded as UTF-8 so that the Turkish characters in the expected text
            // compare equal.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Aydınlatma Metni'ni okudum"));
        }
    }

    /** Taps the masked field's frame, which shows the field, and types into it. */
    private static void fill(Activity screen, int layout, String text) {
        // Both calls take the frame's id; AppStart.type is handed the frame view itself, after the
        // click has shown the field inside it.
        screen.findViewById(layout).performClick();
        AppStart.type(screen.findViewById(layout), text);
    }

    /** Waits for the screen to open the one after sign-in and returns its intent. */
    private static Intent next(Activity screen) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // keep the intent it polls for.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps the one that ended the wait instead of asking a second time.
        AppStart.runUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 20);
        // Fails if the first screen started is anything other than OrderActivity.
        assertEquals(OrderActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
