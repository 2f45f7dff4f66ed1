/*
 * One owner object serves several callback roles, and each method casts it to the type its role
 * needs. A provider callback hands the owner to the provided value. create returns the owner
 * unchanged. An inbox fetch callback stores the fetched inbox on the owner, an ObsalioManager.
 */
package config.component;

import android.util.Log;

import com.talvario.ipragaz.managers.obsalio.ObsalioManager;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;

public final class ObsalioInboxCallback implements ComponentFactory, ObsalioInbox.ObsalioInboxFetchCallback, V7.a_2.a_3 {
    public final Object owner;

    public ObsalioInboxCallback(Object obj) {
        this.owner = obj;
    }

    @Override // V7.a_2.a_3
    public void b(V7.b_2 provider) {
        G7.e_2 subscriber = (G7.e_2) this.owner;
        // The provider is resolved only when this callback runs, and the owner is then passed to
        // method a of the provided value.
        Object handler = provider.get();
        ((f8.a_2) handler).a(subscriber);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override  // config.component.ComponentFactory
    public Object create(ScopedComponentContainer container) {
        return this.owner;
    }

    @Override  // com.obsalio.ObsalioInbox$ObsalioInboxFetchCallback
    public void onFetchInbox(ObsalioInbox inbox, ObsalioError error) {
        ObsalioManager obsalioManager = (ObsalioManager) this.owner;
        z9.h_2.f(obsalioManager, "this$0");
        // On error the previous inbox is kept, and only a successful fetch replaces it.
        if (error == null) {
            z9.h_2.c(inbox);
            obsalioManager.inbox = inbox;
        }
    }
}
