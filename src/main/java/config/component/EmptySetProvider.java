package config.component;

import java.util.Collections;

/**
 * Stands in for a set dependency with no contributors; every call gives an empty immutable set.
 */
public final class EmptySetProvider implements V7.b_2 {
    @Override  // V7.b_2
    public final Object get() {
        return Collections.emptySet();
    }
}
