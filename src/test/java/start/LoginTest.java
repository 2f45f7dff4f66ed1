package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.BaseApplication;
import app.di.SingletonComponentImpl;

import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Login with phone and OTP: the known user types the phone, then the code the back end
 * sent, and lands on the home tabs holding a token the back end knows as that user; a wrong code
 * shows the back end's error and stays on the code screen. A newer agreement than the user accepted
 * is shown on the home tabs, and accepting it reaches the back end. The typed phone survives its
 * field's state being parceled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void knownUserSignsInWithCode() {
        Activity main = AppStart.signIn(server, "5321112233");
        assertEquals(R.id.nav_home, AppStart.destination(main));
        SingletonComponentImpl di = (SingletonComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        String token = di.localPreferences().getPreferences().getString("AUTHORIZATION_KEY", "");
        assertEquals("5321112233", server.shop().userOf(token.replace("Bearer ", "")));
    }

    /** The phone field's state, saved as the system saves it into a parcel, brings the number back. */
    @Test
    public void typedPhoneComesBackFromItsParceledState() {
        Activity main = AppStart.launch();
        AppStart.click(main, "Üye Ol");
        View phone = main.findViewById(R.id.phoneNumberInput);
        AppStart.type(phone, "5321112233");
        String typed = AppStart.field(phone).getText().toString();
        SparseArray<Parcelable> saved = new SparseArray<>();
        phone.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeSparseArray((SparseArray) saved);
        parcel.setDataPosition(0);
        SparseArray<Parcelable> read = parcel.readSparseArray(getClass().getClassLoader());
        parcel.recycle();

        AppStart.field(phone).setText("");
        phone.restoreHierarchyState(read);
        assertEquals(typed, AppStart.field(phone).getText().toString());
    }

    @Test
    public void wrongCodeShowsItsError() {
        Activity main = AppStart.codeScreen(server, "5321112233");
        String code = server.shop().lastOtp("5321112233");
        AppStart.enterCode(main, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        TextView error = main.findViewById(R.id.tvErrorOtpCode);
        AppStart.runUntil(error::isShown, 30);
        assertEquals("Doğrulama kodu hatalı", error.getText().toString());
        assertEquals(R.id.otpFragment, AppStart.destination(main));
    }

    @Test
    public void newerAgreementIsAccepted() {
        server.shop().newVersion("KVKK");
        Activity main = AppStart.signIn(server, "5321112233");
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30);
        RecyclerView agreements = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(1, agreements.getAdapter().getItemCount());
        AppStart.click(main, "Onayla");
        AppStart.runUntil(() -> server.shop().consentVersion("5321112233", "KVKK") == 2, 30);
        AppStart.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10);
    }
}
