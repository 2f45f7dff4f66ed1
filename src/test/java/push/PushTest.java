/*
 * Hands the app what the system would: a Firebase message and a new token as service intents to
 * PushMessaging, a campaign link as the launch intent, and Play Core's FakeAppUpdateManager to
 * UpdateAppHandler. The campaign tests share assertCampaignOpened, which waits for the campaigns
 * destination, checks the campaignId argument and waits for the campaign's title on screen. Each
 * test starts its own server through AppStart; the first test also signs in, so
 * AppStart.mainController holds the running main screen.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obsalio.NMSDKModule;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioActivityPush;
import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.managers.notification.obsalio.PushMessaging;
import com.talvario.ipragaz.utility.UpdateAppHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.AppStart;

/** What the system hands the app: pushes, new push tokens, campaign links; and the update check. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void campaignPushIsPostedAndItsTapOpensTheCampaign() {
        MainActivity main = AppStart.signIn(AppStart.startServer(), "5321112233");
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "sender")
                .putExtra("_nm", "{\"pushId\":\"p1\",\"style\":{\"contentTitle\":\"Kampanya\",\"contentText\":\"Tüpte indirim\"},"
                        + "\"customJson\":{\"NOTIFICATION_TYPE\":\"Campaign\",\"NOTIFICATION_ID\":\"304\"}}");
        // startCommand runs the service's handling, so the notification has been posted before the
        // next line reads it.
        Robolectric.buildService(PushMessaging.class, message).create().startCommand(0, 1);

        // Only the first notification the manager holds is examined.
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        // The notification must go out on the push SDK's channel.
        assertEquals(Obsalio.CHANNEL_ID, posted.getChannelId());
        assertEquals("Kampanya", posted.extras.getString(Notification.EXTRA_TITLE));
        // the tap opens the push's screen over the main screen, which comes back when it closes
        AppStart.mainController.pause();
        // The intent saved in the notification's content PendingIntent is the one a tap would
        // start, so building ObsalioActivityPush with it replays the tap.
        Robolectric.buildActivity(ObsalioActivityPush.class, shadowOf(posted.contentIntent).getSavedIntent()).setup();
        AppStart.mainController.resume();
        assertCampaignOpened(main, "304", "İstanbul'a Özel Otogaz Puanı");
    }

    @Test
    public void newTokenReachesThePushSdk() {
        AppStart.startServer();
        AppStart.launch();
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-2");
        Robolectric.buildService(PushMessaging.class, token).create().startCommand(0, 1);
        // The SDK's state manager must now hold the new token.
        assertEquals("token-2", NMSDKModule.getStateManager().getPushToken());
    }

    @Test
    public void campaignLinkOpensTheCampaignAfterTheSplash() {
        AppStart.startServer();
        // The link's path ends in the campaign id that is asserted next.
        MainActivity main = (MainActivity) AppStart.launch(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/302?adj_campaign=yaz")));
        assertCampaignOpened(main, "302", "Kamp Ocağında 100 TL İndirim");
    }

    @Test
    public void updateFlowStartsOnlyWhenAnUpdateIsOffered() {
        AppStart.startServer();
        Activity main = AppStart.launch();
        FakeAppUpdateManager none = new FakeAppUpdateManager(main);
        FakeAppUpdateManager offered = new FakeAppUpdateManager(main);
        // Only the second manager reports an update, with 51 as the available version code.
        offered.setUpdateAvailable(51);
        new UpdateAppHandler(none, main).checkForAppUpdates();
        new UpdateAppHandler(offered, main).checkForAppUpdates();
        // Half a second lets both checks' tasks complete before the flows are inspected.
        AppStart.idle(Duration.ofMillis(500));
        // No flow may start without an offered update, and an immediate flow must start with one.
        assertFalse(none.isImmediateFlowVisible());
        assertTrue(offered.isImmediateFlowVisible());
    }

    private static void assertCampaignOpened(MainActivity main, String campaignId, String title) {
        // Polls the current destination first; the argument is read from the back stack entry only
        // after the destination has been reached.
        AppStart.runUntil(() -> main.navController.getCurrentDestination().getId() == R.id.campaignsFragment, 30);
        assertEquals(campaignId, main.navController.getCurrentBackStackEntry().getArguments().getString("campaignId"));
        AppStart.runUntil(() -> AppStart.describe(main).contains("text: " + title), 30);
    }
}
