/*
 * Single adapter class that implements several unrelated callback interfaces, each method casting
 * the shared owner to the type it needs. Tab setup, an executor action, a listener event, a
 * response callback and a task continuation all forward to that owner, so an instance works only
 * for the interface whose cast matches the owner it was built with. The continuation turns a
 * Bundle result into a registration id or an IOException.
 */
package com.talvario.ipragaz.ui.delivery.deliverydatedialog;

import listeners.CallbackHolder;

import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.n_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.o_2;
import com.obsalio.ObsalioError;
import com.obsalio.ResponseBase;
import com.obsalio.ResponseCallback;
import com.obsalio.callbacks.NMUpdateUserListener;

import java.io.IOException;

import sync.ExecutorHolder;

public final class DeliveryDateDialogCallback implements com.google.android.material.tabs.d_2.b_2, ExecutorHolder.Action,
        ResponseCallback, CallbackHolder.Callback, Continuation {
    public final Object owner;

    public DeliveryDateDialogCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * Passes the tab and its position straight to the dialog's static tab configuration.
     */
    @Override
    public final void a(TabLayout.f_2 tab, int i2) {
        DeliveryDateTabBottomSheetDialog.configureTab((DeliveryDateTabBottomSheetDialog)this.owner, tab, i2);
    }

    /**
     * Always returns null after its call on the owner.
     */
    @Override
    public final Object execute() {
        ((n_2)this.owner).i.c();
        return null;
    }

    @Override
    public final void invoke(Object object) {
        v0_2 player = (v0_2)this.owner;
        ((y0_2.c_2)object).w(player.m);
    }

    @Override
    public final void onResponse(ResponseBase responseBase, ObsalioError obsalioError) {
        // An error reports its message through onFailure; otherwise onSuccess is called with no
        // data.
        if (obsalioError != null) {
            ((NMUpdateUserListener)this.owner).onFailure(obsalioError.getMessage());
        } else {
            ((NMUpdateUserListener)this.owner).onSuccess();
        }
    }

    @Override
    public final Object then(Task task) {
        // The getClass call only checks the owner's type, and getResult rethrows an IOException
        // the task failed with.
        try {
            ((o_2)this.owner).getClass();
            Bundle result = (Bundle) task.getResult(IOException.class);
            // A missing Bundle is treated as the service being unavailable.
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = result.getString("registration_id");
            // Without a registration id the "unregistered" value is returned instead; only when
            // both are absent is the "error" value examined.
            if (registrationId == null) {
                registrationId = result.getString("unregistered");
                if (registrationId == null) {
                    String error = result.getString("error");
                    // "RST" maps to INSTANCE_ID_RESET, any other error text becomes the message
                    // itself, and a missing error is logged and reported as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        } catch (Throwable throwable) {
            // Every failure, including the IOExceptions built above, is rethrown unchanged even
            // though then declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the raw Task without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
