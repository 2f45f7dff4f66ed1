/*
 * Maps one ComponentRegistrar to the list of component definitions it contributes.
 */
package config.component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarSource {
    List<ComponentDefinition<?>> getComponents(ComponentRegistrar componentRegistrar);
}
