/*
 * Reacts to an inbox fetch for one user: on success it stores the inbox on the manager and then
 * asks the manager to save read status for that user. Its event method does nothing beyond
 * dereferencing its argument.
 */
package com.talvario.ipragaz.managers.obsalio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;

import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadNotificationStatusCallback implements ObsalioInbox.ObsalioInboxFetchCallback, ListenerSet.Event {
    /**
     * Both fields are held as Object and cast on each fetch, so a wrong type surfaces as a
     * ClassCastException only when the inbox arrives.
     */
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
        Intrinsics.checkNotNullParameter((Object)obsalioManager, "this$0");
        Intrinsics.checkNotNullParameter((Object)userEntity, "$userEntity");
        // On error nothing happens, so the stored inbox keeps its previous value and no read
        // status is saved.
        if (obsalioError == null) {
            Intrinsics.checkNotNull((Object)obsalioInbox);
            obsalioManager.notification = obsalioInbox;
            obsalioManager.saveReadStatus(userEntity);
        }
    }

    /**
     * Casts the listener and calls getClass, which throws on a null or wrongly typed listener and
     * otherwise has no effect.
     */
    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }
}
