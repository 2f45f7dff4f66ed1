package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;

import devicekeystore.AndroidKeyStoreStandIn;
import mapstandin.StandInMap;
import server.StandInServer;

/**
 * Starts the app as Android does, under Robolectric: the stand-in back end on a free loopback port,
 * the Application from the manifest, its launcher activity, and the activity the launcher starts.
 * Shared by the start command (StartApp) and the tests.
 */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Drives the activity that launch() returned through its lifecycle, as the system does when
     * another activity comes over it and goes.
     */
    public static ActivityController<? extends Activity> mainController;

    /** The launcher activity that launch() started. */
    public static Activity splash;

    public static StandInServer startServer() {
        return StandInServer.startForApp();
    }

    /**
     * Launches the manifest's launcher activity and follows it to the activity it starts; returns
     * that activity once its first screen is up.
     */
    public static Activity launch() {
        return launch(null);
    }

    /**
     * The same with the launcher activity started by a link (an ACTION_VIEW intent) instead.
     */
    public static Activity launch(Intent link) {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        StandInMap.install(app);
        startProviders(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher = link == null ? launcher : link.setComponent(launcher.getComponent());
        Activity splash = AppStart.splash = show(Robolectric.buildActivity(activityClass(launcher), launcher).setup().get());
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 60);
        mainController = Robolectric.buildActivity(activityClass(next[0]), next[0]).setup();
        Activity main = show(mainController.get());
        idle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * Signs in as a known user through the app's own screens: from the welcome screen to login,
     * the phone typed, the code the back end sent typed in; returns once the app leaves the code
     * screen for where a valid code leads (the home tabs for a user with a city).
     */
    public static MainActivity signIn(StandInServer server, String phone) {
        MainActivity main = codeScreen(server, phone);
        enterCode(main, server.shop().lastOtp(phone));
        runUntil(() -> destination(main) != R.id.otpFragment, 60);
        idle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * From the start to the code screen, the phone typed on the login screen.
     */
    public static MainActivity codeScreen(StandInServer server, String phone) {
        MainActivity main = (MainActivity) launch();
        click(main, "Üye Ol");
        ViewGroup phoneInput = main.findViewById(R.id.phoneNumberInput);
        type(phoneInput, phone);
        // The number is stored while the code is asked for, so the first tap may send none; the
        // user taps again after the error.
        for (int tap = 0; tap < 3 && destination(main) != R.id.otpFragment; tap++) {
            click(main, "Devam");
            waitFor(() -> destination(main) == R.id.otpFragment, 20);
        }
        runUntil(() -> destination(main) == R.id.otpFragment && server.shop().lastOtp(phone) != null, 10);
        idle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * Types the code on the code screen's keyboard.
     */
    public static void enterCode(Activity main, String code) {
        main.findViewById(R.id.codeInput).onCreateInputConnection(new EditorInfo()).commitText(code, 1);
    }

    public static int destination(Activity main) {
        return ((MainActivity) main).navController.getCurrentDestination().getId();
    }

    /**
     * Clicks the shown view whose text is the given one (or the row holding it), in the dialog or
     * sheet on top if there is one.
     */
    public static void click(Activity activity, String text) {
        View view = shown(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + describe(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ofMillis(500));
    }

    /** The shown view whose text is the given one, in the dialog or sheet on top if there is one, else on the screen. */
    public static View shown(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return view != null ? view : find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under the root whose text is the given one. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types into the first text field inside the view.
     */
    public static void type(View view, String text) {
        EditText field = field(view);
        field.requestFocus();
        field.setText(text);
        idle(Duration.ofMillis(100));
    }

    public static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the city and then the district by hand on the location screen, each once the sheet lists it. */
    public static void pickPlace(Activity main, String city, String county) {
        field(main.findViewById(R.id.edtCity)).performClick();
        runUntil(() -> destination(main) == R.id.cityAndDistrictSelectBottomSheet && shown(main, city) != null, 10);
        click(main, city);
        runUntil(() -> shown(main, county) != null, 10);
        click(main, county);
        runUntil(() -> destination(main) == R.id.locationFragment, 10);
    }

    /** Answers the app's permission requests through Android's permission result, as the user does, up to the location one. */
    public static void answerLocation(Activity main, boolean grant) {
        while (!answer(main, grant)) {
            idle(Duration.ofMillis(100));
        }
    }

    /**
     * Answers the app's next permission request, granting it only if it is the location one and
     * grant is true; tells whether it was. Android drops a request made while another one waits.
     */
    public static boolean answer(Activity main, boolean grant) {
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10);
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        boolean location = java.util.Arrays.asList(names).contains("android.permission.ACCESS_FINE_LOCATION");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, location && grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (location && grant) {
            shadowOf(main.getApplication()).grantPermissions(names);
        }
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return location;
    }

    /**
     * Creates the content providers the manifest declares, which Android starts with the app's
     * process and Robolectric leaves to the test.
     */
    @SuppressWarnings("unchecked")
    private static void startProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tells the activity's window that the app is visible, as the window manager does on a device
     * once the activity is resumed; Robolectric leaves it hidden, which keeps animations (the
     * splash's) from running.
     */
    public static Activity show(Activity activity) {
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        idle(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Runs the main looper, letting the app's background work go on, until the condition holds.
     * The time given is for a machine to itself; a loaded one gets three times as long.
     */
    public static void runUntil(BooleanSupplier done, int seconds) {
        if (!waitFor(done, seconds * 3)) {
            throw new AssertionError("the app did not get there in " + seconds * 3 + " s");
        }
    }

    /**
     * Like runUntil; tells whether the condition came to hold in time.
     */
    public static boolean waitFor(BooleanSupplier done, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * What the screen shows: its texts, buttons and fields, top to bottom.
     */
    public static List<String> describe(Activity activity) {
        List<String> lines = new ArrayList<>();
        describe(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void describe(View view, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            lines.add("field: " + field.getHint() + (field.length() > 0 ? " = " + field.getText() : ""));
        } else if (view instanceof CompoundButton) {
            CompoundButton check = (CompoundButton) view;
            lines.add((check.isChecked() ? "[x] " : "[ ] ") + check.getText());
        } else if (view instanceof Button) {
            lines.add("button: " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            lines.add("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        }
    }

    /**
     * Draws the activity's window into a PNG; only Robolectric's native graphics draw real pixels.
     */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
