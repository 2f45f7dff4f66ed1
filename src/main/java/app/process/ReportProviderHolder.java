/*
 * Keeps one Deferred remote-config interop handle in a final field set only by the constructor,
 * and adds no behavior.
 */
package app.process;

import com.google.firebase.inject.Deferred;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

/**
 * Holds the deferred remote config component.
 */
public final class ReportProviderHolder {
    public final Deferred<FirebaseRemoteConfigInterop> provider;

    public ReportProviderHolder(Deferred<FirebaseRemoteConfigInterop> provider) {
        this.provider = provider;
    }
}
