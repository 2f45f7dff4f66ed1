package navigation;

import com.talvario.ipragaz.ui.orders.FragmentOrderProduct;

/**
 * Injector that the FragmentOrderProduct base casts its generated component to on attach.
 */
public interface InjectedFragment_GeneratedInjector {
    void injectFragmentOrderProduct(FragmentOrderProduct fragmentOrderProduct);
}
