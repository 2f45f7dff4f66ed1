/*
 * Builds a component's instance from the scoped container passed in.
 */
package config.component;

public interface ComponentFactory<T> {
    Object create(ScopedComponentContainer componentContainer);
}
