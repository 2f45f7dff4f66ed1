/*
 * Reads and clicks the latest dialog Robolectric has recorded, and navigates the main graph
 * directly. find looks for text only in that latest dialog and only while it is showing, so shows
 * and click report false until a sheet is up, which lets AppStart.runUntil poll them.
 */
package profile;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import start.AppStart;

/**
 * The bottom sheets the screens open, each in its own window: what the latest shows, and a click on
 * one of its texts.
 */
final class Sheets {
    private Sheets() {
    }

    /** Opens a destination of the main graph and lets its screen come up. */
    static void open(com.talvario.ipragaz.MainActivity main, int destination) {
        // Navigates by destination id through MainActivity's navController, without going through
        // the menu taps.
        main.navController.navigate(destination);
        AppStart.idle(Duration.ofSeconds(1));
    }

    static boolean shows(String text) {
        return find(text) != null;
    }

    /** Clicks the latest sheet's view showing the text, or the row holding it; false while there is none. */
    static boolean click(String text) {
        View view = find(text);
        // Climbs from the text to the nearest ancestor that has a click listener, stopping at the
        // window root, whose parent is not a View.
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view != null) {
            view.performClick();
            // Half a second lets the click's effects, such as the sheet closing, run before the
            // caller looks again.
            AppStart.idle(Duration.ofMillis(500));
        }
        return view != null;
    }

    private static View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : AppStart.find(dialog.getWindow().getDecorView(), text);
    }
}
