/*
 * One adapter class serves several unrelated callback interfaces. Each method casts the shared
 * target to the type its interface needs: a logger for the review success callback, a HomeFragment
 * for tab titles, an SQLiteEventStore, a v0_2 instance, a VideoFrameReleaseHelper and a b_2.a_2
 * instance for bitmaps. The constructor argument must match the interface the instance is
 * registered under, because any other method would fail its cast with a ClassCastException.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.Display;

import com.talvario.ipragaz.ui.home.homemainpage.HomeFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obsalio.ObsalioLogger;
import model.TabItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTargetListener implements OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, SQLiteEventStore.Function, ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener, X0.d_2, com.google.android.gms.maps.a_2.g_2 {
    public final Object target;

    public MultiTargetListener(Object o) {
        this.target = o;
    }

    @Override
    public void onSuccess(Object obj) {
        ObsalioLogger logger = (ObsalioLogger) target;
        Void ignored = (Void) obj;
        Intrinsics.f(logger, "$logger");
        logger.i("In App review was successfully requested.");
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        HomeFragment fragment = (HomeFragment) target;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Intrinsics.f(fragment, "this$0");
        ArrayList<TabItem> tabs = fragment.tabs;
        if (tabs == null) {
            Intrinsics.l("tabs");
            throw null;
        }
        tab.a(tabs.get(i).title);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore.y((SQLiteEventStore) target, (SQLiteDatabase) obj);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        v0_2 state = (v0_2) target;
        y0_2.c_2 listener = (y0_2.c_2) obj;
        int i = G_2.a;
        listener.Z(state.f);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) target;
        videoFrameReleaseHelper.getClass();
        if (display != null) {
            // The refresh rate gives the frame time in nanoseconds, and the second field gets 80%
            // of it. At 60 Hz these are 1e9 / 60 = 16,666,666 ns and 16,666,666 * 80 / 100 =
            // 13,333,332 ns, using integer division.
            long defaultDisplayVsyncTimeNs = (long) (1E09d / ((double) display.getRefreshRate()));
            videoFrameReleaseHelper.k = defaultDisplayVsyncTimeNs;
            videoFrameReleaseHelper.l = (defaultDisplayVsyncTimeNs * 80) / 100;
            return;
        }

        Log.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        videoFrameReleaseHelper.k = -9223372036854775807L;
        videoFrameReleaseHelper.l = -9223372036854775807L;
    }

    public void c(Bitmap bitmap) {
        com.uxcam.screenshot.legacyscreenshot.b_2.a_2 googleMapFound = (com.uxcam.screenshot.legacyscreenshot.b_2.a_2) target;
        Intrinsics.f(googleMapFound, "$googleMapFound");
        // The static instance is created on first use and then reused, so every bitmap goes to the
        // same shared object.
        if (M8.a_2.r == null) {
            M8.a_2.r = new M8.a_2();
        }
        M8.a_2 currentScreenshotSession = M8.a_2.r;
        Intrinsics.checkNotNull(currentScreenshotSession);
        currentScreenshotSession.j.c = bitmap;
    }
}
