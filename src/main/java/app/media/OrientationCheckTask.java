/*
 * Runs as a TimerTask that checks for screen rotation. When video recording is off and
 * AppDisplayHelper returns an activity, it compares that activity's configuration orientation with
 * the one stored in the shared ScreenshotSession state. If the two differ and the state is not
 * locked, it stores the new value and calls owner.m.c(0.0f, 0.0f, 10). Any exception is printed
 * and caught, so it never escapes run.
 */
package app.media;

import android.app.Activity;

import com.uxcam.internals.v_2;
import display.AppDisplayHelper;
import kotlin.jvm.internal.Intrinsics;
import screen.ScreenState;
import session.ScreenshotSession;

import java.util.TimerTask;

public final class OrientationCheckTask extends TimerTask {
    public final v_2 owner;

    public OrientationCheckTask(v_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Activity currentActivity = (Activity) AppDisplayHelper.currentActivity();
            if (!SdkConfig.videoRecordingEnabled && currentActivity != null) {
                int orientation = currentActivity.getResources().getConfiguration().orientation;
                // Creates the shared session lazily if none exists yet.
                if (ScreenshotSession.instance == null) {
                    ScreenshotSession.instance = new ScreenshotSession();
                }
                ScreenshotSession screenshotSession = ScreenshotSession.instance;
                Intrinsics.checkNotNull(screenshotSession);
                ScreenState state = screenshotSession.state;
                if (state.orientation != orientation && !state.locked) {
                    state.orientation = orientation;
                    this.owner.m.c(0.0f, 0.0f, 10);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
