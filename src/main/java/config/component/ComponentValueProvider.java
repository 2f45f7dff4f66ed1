/*
 * Produces a component's value on demand. It runs the component's factory against a new
 * ScopedComponentContainer built from the component and the registry, and every get call invokes
 * the factory again.
 */
package config.component;

public final class ComponentValueProvider implements V7.b_2 {
    public final ComponentDefinition container;
    public final ComponentRegistry key;

    public ComponentValueProvider(ComponentRegistry registry, ComponentDefinition component) {
        this.key = registry;
        this.container = component;
    }

    @Override // V7.b_2
    public final Object get() {
        ComponentRegistry registry = this.key;
        // getClass() throws NullPointerException here if the registry is null, before the factory
        // runs.
        registry.getClass();
        ComponentDefinition component = this.container;
        return component.factory.create(new ScopedComponentContainer(component, registry));
    }
}
