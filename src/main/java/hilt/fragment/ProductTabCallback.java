/*
 * Tab configuration strategy for a TabLayoutMediator that labels each tab with the title of the
 * TabItem at the same position in the host fragment's tabs list.
 */
package hilt.fragment;

import com.talvario.ipragaz.ui.home.products.producttab.ProductTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import model.TabItem;

/**
 * Names the product tabs: host must be a ProductTabFragment, or the cast fails.
 */
public final class ProductTabCallback implements
TabLayoutMediator.TabConfigurationStrategy {
    public final Object host;
    public ProductTabCallback(Object fr) {
        this.host = fr;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab paramTab, int position) {
        ProductTabFragment fragment = (ProductTabFragment) this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<TabItem> list = fragment.tabs;
        // A null list means tabs was never set; throwUninitializedPropertyAccessException always
        // throws, so the throw null after it never runs. A position past the list's end throws
        // IndexOutOfBoundsException.
        if (list != null) {
            paramTab.setText(list.get(position).getTitle());

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
    }
}
