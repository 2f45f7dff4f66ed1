// Stand-in for the Obsalio push SDK's fragment tracker for screen flow: a resumed fragment becomes the
// current page.
package com.obsalio;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final GeofenceManager manager;
    private final Activity activity;

    public FragmentCallbacks(GeofenceManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        manager.lastPageName = fragment.getClass().getSimpleName();
        NMSDKModule.getStateManager().setCurrentPageName(manager.lastPageName);
    }
}
