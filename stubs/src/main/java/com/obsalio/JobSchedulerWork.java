// Stand-in for the Obsalio push SDK's window callback wrapper for input tracking: hands every call on
// to the activity's own window callback.
package com.obsalio;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public final class JobSchedulerWork extends WindowCallbackWrapper {
    public JobSchedulerWork(Window.Callback wrapped) {
        super(wrapped);
    }
}
