/*
 * The single method has an empty default body, so any component that implements the interface can
 * handle the call without injecting anything.
 */
package navigation;

import com.talvario.ipragaz.ui.orders.FragmentOrderProduct;

/**
 * Injector that the FragmentOrderProduct base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface InjectedFragment_GeneratedInjector {
    default void injectFragmentOrderProduct(FragmentOrderProduct fragmentOrderProduct) {
    }
}
