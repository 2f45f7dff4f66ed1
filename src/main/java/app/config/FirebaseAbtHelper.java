/*
 * Acts both as a component factory and as a deferred-callback callback: create passes the
 * container to AbtRegistrar.a and returns its result, while invoke casts its argument to AbtProxy,
 * so any other type throws ClassCastException.
 */
package app.config;

import abt.AbtProxy;

import com.google.firebase.abt.component.AbtRegistrar;

import config.component.ComponentContainer;
import config.component.ComponentFactory;

import deferred.CallbackHolder;

public final class FirebaseAbtHelper implements ComponentFactory, CallbackHolder.Callback {

    public FirebaseAbtHelper(AbtProxy.Listener listener, boolean flag) {
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending after the three
     * parts.
     */
    public static StringBuilder concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    @Override
    public Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    @Override
    public void invoke(Object o) {
        // only checks that the proxy is non-null
        ((AbtProxy) o).getClass();
    }

    public FirebaseAbtHelper() {
    }
}
