/*
 * Wraps a ComponentRegistrar as a Provider; every get call returns the same registrar given to the
 * constructor.
 */
package config.component;

import com.google.firebase.components.ComponentRegistrar;

public final class ComponentRegistrarHolder implements com.google.firebase.inject.Provider {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarHolder(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override  // com.google.firebase.inject.Provider
    public final Object get() {
        return this.registrar;
    }
}
