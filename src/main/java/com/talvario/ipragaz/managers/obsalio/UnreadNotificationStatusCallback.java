package com.talvario.ipragaz.managers.obsalio;

import listeners.CallbackHolder;

import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;

import events.EventListener;

import user.UserEntity;

import kotlinx.coroutines.d_2;

import runtime.Intrinsics;

/**
 * Holds the manager and user as plain objects and casts them back when the inbox fetch completes,
 * so it can also serve as a no-op listener callback.
 */
public final class UnreadNotificationStatusCallback implements ObsalioInbox.ObsalioInboxFetchCallback, CallbackHolder.Callback {
    public final Object manager;
    public final Object userEntity;

    public UnreadNotificationStatusCallback(Object obj, Object obj2) {
        this.manager = obj;
        this.userEntity = obj2;
    }

    @Override
    public final void onFetchInbox(ObsalioInbox obsalioInbox, ObsalioError obsalioError) {
        ObsalioManager obsalioManager = (ObsalioManager) this.manager;
        UserEntity userEntity = (UserEntity) this.userEntity;
        Intrinsics.f((Object)obsalioManager, "this$0");
        Intrinsics.f((Object)userEntity, "$userEntity");
        // On error nothing happens, so the stored inbox keeps its previous value and no update
        // coroutine is started.
        if (obsalioError == null) {
            Intrinsics.c((Object)obsalioInbox);
            obsalioManager.notification = obsalioInbox;
            d_2.d(new ObsalioManager$updateUnreadNotificationStatuis$2$1(obsalioManager, userEntity, null));
        }
    }

    @Override
    public final void invoke(Object object) {
        ((EventListener)object).getClass();
    }
}
