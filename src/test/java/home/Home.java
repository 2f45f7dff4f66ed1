/*
 * Shared steps for the home-area tests. It signs in as the seeded PHONE user and waits for the
 * home destination, lists the texts a screen shows, and taps whatever shows a text. texts and find
 * walk the view tree depth first and skip any subtree whose root is not shown, so views hidden
 * behind other tabs or pages are ignored.
 */
package home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import start.AppStart;

/**
 * The home area's steps through the app: signed in as the seeded user on the tab host, the texts
 * on a screen, a tap on what shows a text.
 */
public final class Home {
    public static final String PHONE = "5321112233";

    private Home() {
    }

    public static MainActivity signedIn(StandInServer server) {
        MainActivity main = AppStart.signIn(server, PHONE);
        AppStart.runUntil(() -> AppStart.destination(main) == R.id.nav_home, 30);
        return main;
    }

    /**
     * The shown texts under a view, top to bottom.
     */
    public static List<String> texts(View view) {
        // Collects in tree order, a parent before its children; empty TextViews are left out.
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The loop stops at once for a hidden view or a leaf, so hidden subtrees add nothing.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public static List<String> texts(MainActivity main) {
        return texts(main.getWindow().getDecorView());
    }

    /**
     * Taps the card or button that shows the text.
     */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // A text inside a card is often not clickable itself, so the walk climbs to the first
        // clickable ancestor. At the root it clicks whatever it reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles so the tap's effects run before the next step.
        AppStart.idle(Duration.ofMillis(500));
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly and returns the first match in tree order, or null.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
