/*
 * Declares lookups by ServiceKey. getService, getClassProvider, getInstance and getSet all build
 * on the abstract getProvider and getSetProvider, so an implementation only has to supply
 * providers and deferred lookups.
 */
package config.component;

import java.util.Set;

public interface ComponentContainer {
    default <T> T getService(Class<T> type) {
        ServiceKey<T> key = ServiceKey.of(type);
        return this.getInstance(key);
    }

    default <T> V7.b_2<T> getClassProvider(Class<T> type) {
        ServiceKey<T> key = ServiceKey.of(type);
        return this.getProvider(key);
    }

    <T> V7.a_2<T> getDeferred(ServiceKey<T> key);

    default <T> Set<T> getSet(ServiceKey<T> key) {
        return (Set) this.getSetProvider(key).get();
    }

    /**
     * Returns null instead of failing when no provider exists for the key, so callers must check
     * the result.
     */
    default <T> T getInstance(ServiceKey<T> key) {
        V7.b_2 provider = this.getProvider(key);
        return provider == null ? null : (T) provider.get();
    }

    <T> V7.b_2<T> getProvider(ServiceKey<T> key);

    <T> V7.b_2<Set<T>> getSetProvider(ServiceKey<T> key);
}
