/*
 * Turns the notification consent on and then off from the settings list and checks the
 * StandInServer's shop after each change. answer plays the user's side of the permission requests,
 * which Robolectric records as started activities. notificationSwitch finds the row by its label
 * and the CompoundButton inside it, and notificationConsent reads the adapter's current item for
 * that consent. The order matters: pending requests are denied first, the switch is tapped, and
 * the request it raises is granted.
 */
package profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.features.user.domain.model.PermissionModel;
import com.talvario.ipragaz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import server.StandInServer;
import start.AppStart;

/**
 * Settings: the notification consent switched on asks the notification permission,
 * which the user grants, and reaches the back end; switched off, it is withdrawn there.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "5321112233";
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void consentSwitchedOffReachesTheServer() {
        MainActivity main = ProfileMenuTest.profile(server);
        AppStart.click(main, "Ayarlar");
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: Ticari Elektronik İleti İzni"), 30);
        // The consent must be absent at the start, otherwise the first tap would switch it off
        // instead of on.
        AppStart.runUntil(() -> !server.shop().consentsOf(PHONE).contains("Bildirim"), 30);

        // Requests made before the switch is tapped are denied, so the grant goes only to the
        // request the switch raises.
        answer(main, PackageManager.PERMISSION_DENIED);
        notificationSwitch(main).performClick();
        answer(main, PackageManager.PERMISSION_GRANTED);
        AppStart.runUntil(() -> server.shop().consentsOf(PHONE).contains("Bildirim"), 30);
        // The page lists the consents again once the back end holds it: the switch's row then
        // carries the given consent's code, which switching it off sends.
        AppStart.runUntil(() -> Boolean.TRUE.equals(notificationConsent(main).isConsentGiven()), 30);
        // One second lets the list bind the updated item before the second tap.
        AppStart.idle(Duration.ofSeconds(1));

        // Switching off sends the code of the given consent, and the wait then checks that the
        // shop dropped it.
        notificationSwitch(main).performClick();
        AppStart.runUntil(() -> !server.shop().consentsOf(PHONE).contains("Bildirim"), 30);
    }

    /**
     * Answers the permission requests the app made so far (the home page's on the way, then the
     * switch's) as the user does.
     */
    private static void answer(Activity main, int result) {
        // Half a second lets pending requests arrive before the first check.
        AppStart.idle(Duration.ofMillis(500));
        // getNextStartedActivity removes each request it returns, and the loop idles half a second
        // after every answer, so any request raised in the meantime is answered too.
        for (Intent asked; (asked = shadowOf(main).getNextStartedActivity()) != null; AppStart.idle(Duration.ofMillis(500))) {
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // Every permission named in a request gets the same result.
            int[] results = new int[names.length];
            Arrays.fill(results, result);
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Granting also sets the permission on the application, so later permission checks
                // see it; a denial leaves the application as it was.
                shadowOf(main.getApplication()).grantPermissions(names);
            }
            // The reply carries the extras the permission request result is read from: the names
            // and one result per name, in the same order.
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
    }

    /** The notification consent as the list now holds it. */
    private static PermissionModel notificationConsent(Activity main) {
        ListAdapter<?, ?> list = (ListAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rvSettings)).getAdapter();
        // Finds the item with that id among the adapter's current list; get() throws when no such
        // item is there.
        return (PermissionModel) list.getCurrentList().stream().filter(item -> "Bildirim".equals(((PermissionModel) item).getId())).findFirst().get();
    }

    /** The switch on the notification consent's row. */
    private static CompoundButton notificationSwitch(Activity main) {
        View row = AppStart.find(main.findViewById(R.id.rvSettings), "Ticari Elektronik İleti İzni");
        // Climbs from the label view to the RecyclerView's direct child, which is the whole row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return find((ViewGroup) row);
    }

    /**
     * Searches depth-first in child order and returns the first CompoundButton found, or null when
     * the group holds none.
     */
    private static CompoundButton find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            CompoundButton found = child instanceof CompoundButton ? (CompoundButton) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
