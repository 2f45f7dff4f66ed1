/*
 * Supplies the immutable empty set on every get call, so callers receive a set rather than null.
 */
package config.component;

import java.util.Collections;

public final class EmptySetProvider implements com.google.firebase.inject.Provider {
    @Override  // com.google.firebase.inject.Provider
    public final Object get() {
        return Collections.emptySet();
    }
}
