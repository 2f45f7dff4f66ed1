package config.component;

import com.google.firebase.components.ComponentRegistrar;

/**
 * Defers access to a registrar already in hand; get always returns that same instance.
 */
public final class ComponentRegistrarHolder implements V7.b_2 {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarHolder(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override  // V7.b_2
    public final Object get() {
        return this.registrar;
    }
}
