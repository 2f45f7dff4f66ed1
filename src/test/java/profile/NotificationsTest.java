/*
 * Feeds two campaign pushes to PushMessaging as Firebase messaging intents, opens the notification
 * list, swipes one row aside with hand-made touch events and taps the delete button it uncovers.
 * The push helper builds the payload the push SDK reads. The touch helper dispatches one
 * MotionEvent and advances the clock. The inbox helper reads back the push ids the SDK holds. The
 * final checks cover both the screen and that inbox.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obsalio.Obsalio;
import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.talvario.ipragaz.managers.notification.obsalio.PushMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import start.AppStart;

/**
 * Notifications: the list shows the pushes the push SDK's inbox holds; a row swiped
 * aside uncovers its delete button, whose tap takes the push out of the inbox and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final StandInServer server = AppStart.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void inboxIsListedAndOneDeleted() {
        MainActivity main = AppStart.signIn(server, "5321112233");
        // Both pushes are delivered before the list opens, so its first load holds both.
        push("p1", "Tüpte indirim", "301");
        push("p2", "Otogazda puan", "302");
        Sheets.open(main, R.id.notificationFragment);
        AppStart.runUntil(() -> AppStart.describe(main).containsAll(List.of("text: Tüpte indirim", "text: Otogazda puan")), 30);

        // find returns the title's view; its parent is taken as the row, and the row's parent as
        // the list that receives the touches.
        View row = (View) AppStart.find(main.getWindow().getDecorView(), "Tüpte indirim").getParent();
        ViewGroup list = (ViewGroup) row.getParent();
        // Every touch stays on the row's vertical centre.
        float y = (row.getTop() + row.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        // The swipe goes down 20 px inside the row's right edge, then moves left in 40 px steps
        // while x stays above 0. For example, a row whose right edge is 1080 gets moves at 1040,
        // 1000 and so on down to 40, and then the lift at 10.
        touch(list, down, MotionEvent.ACTION_DOWN, row.getRight() - 20, y);
        for (int x = row.getRight() - 40; x > 0; x -= 40) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, down, MotionEvent.ACTION_UP, 10, y);
        // One second lets the swipe settle so that the delete button is in place before the tap.
        AppStart.idle(Duration.ofSeconds(1));
        // The tap is a new gesture, so it gets a fresh down time; it lands 10 px inside the right
        // edge of the swiped row.
        long tap = SystemClock.uptimeMillis();
        touch(list, tap, MotionEvent.ACTION_DOWN, row.getRight() - 10, y);
        touch(list, tap, MotionEvent.ACTION_UP, row.getRight() - 10, y);

        AppStart.runUntil(() -> !AppStart.describe(main).contains("text: Tüpte indirim"), 30);
        assertTrue(AppStart.describe(main).contains("text: Otogazda puan"));
        // The inbox must hold only p2, which shows the delete reached the SDK and not just the
        // screen.
        assertEquals(List.of("p2"), inbox());
    }

    private static void push(String id, String title, String campaign) {
        // The SDK reads the payload from the _nm extra as JSON: the title becomes contentTitle,
        // which the list shows, and the campaign becomes NOTIFICATION_ID.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "sender")
                .putExtra("_nm", "{\"pushId\":\"" + id + "\",\"style\":{\"contentTitle\":\"" + title + "\",\"contentText\":\"Kampanya\"},"
                        + "\"customJson\":{\"NOTIFICATION_TYPE\":\"Campaign\",\"NOTIFICATION_ID\":\"" + campaign + "\"}}");
        // startCommand hands the intent to the service the way the system would deliver it.
        Robolectric.buildService(PushMessaging.class, message).create().startCommand(0, 1);
    }

    private static List<String> inbox() {
        List<String> ids = new ArrayList<>();
        // Collects the push id of each object in the inbox the SDK returns, in the order it
        // returns them.
        Obsalio.fetchInbox((inbox, error) -> inbox.pushObjects().forEach(p -> ids.add(p.getPushId())));
        return ids;
    }

    /** A touch on the list at the looper's time, which each touch moves on by 10 ms. */
    private static void touch(ViewGroup list, long down, int action, float x, float y) {
        // All events of one gesture share the down time, while the event time is the looper clock
        // now; the 10 ms idle afterwards keeps the event times of successive events apart.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // obtain takes events from a pool, so each event is recycled once it has been dispatched.
        event.recycle();
        AppStart.idle(Duration.ofMillis(10));
    }
}
