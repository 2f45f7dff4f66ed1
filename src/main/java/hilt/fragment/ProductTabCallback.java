package hilt.fragment;

import com.talvario.ipragaz.ui.home.products.producttab.ProductTabFragment;
import com.google.android.datatransport.runtime.o_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.p_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Iterator;
import java.util.List;

import jvm.Intrinsics;
import synchronization.SynchronizationGuard;
import tabs.TabItem;

/**
 * Serves two roles. host must be a ProductTabFragment for onConfigureTab and a p_2 for execute, or
 * the cast fails.
 */
public final class ProductTabCallback implements
TabLayoutMediator.TabConfigurationStrategy, SynchronizationGuard.CriticalSection {
    public final Object host;
    public ProductTabCallback(Object fr) {
        this.host = fr;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab paramTab, int position) {
        ProductTabFragment fragment = (ProductTabFragment) this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<TabItem> list = fragment.tabs;
        if (list != null) {
            // position indexes fragment.tabs, so a position outside the list throws
            // IndexOutOfBoundsException.
            paramTab.a(list.get(position).title);

        } else {
            // tabs not yet assigned is reported as an uninitialized property, never returning
            // normally.
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
    }

    @Override
    public final Object execute() {
        p_2 host = (p_2) this.host;
        // Each element from host.b.x() is passed to host.c.a in iteration order. The section
        // always returns null.
        Iterator<o_2> it = host.b.x().iterator();
        while (it.hasNext()) {
            host.c.a(it.next(), 1);
        }
        return null;
    }
}
