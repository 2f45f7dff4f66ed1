/*
 * Adapter around one untyped target whose meaning depends on which interface method is called. As
 * a tab configuration strategy it titles each tab from the station fragment's tab list. As a
 * callback it passes the target to the received object's h method.
 */
package com.talvario.ipragaz.ui.stations.tab;

import callbacks.CallbackHolder;

import com.google.android.exoplayer2.y0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import tabs.TabItem;

// Shared by two unrelated callers: the station tab titles and a player event dispatch.
public final class StationTabSelectedListener implements TabLayoutMediator.TabConfigurationStrategy, CallbackHolder.Callback {
    public final Object target;

    public StationTabSelectedListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Position i indexes tabs directly, so the list needs at least as many items as the
        // mediator creates tabs, or IndexOutOfBoundsException follows.
        StationTabFragment fragment = (StationTabFragment) this.target;
        List<TabItem> tabs = fragment.tabs;
        tab.a(tabs.get(i).title);
    }

    @Override
    public final void invoke(Object obj) {
        // Valid only when the target was built as a d_2 and the argument is a c_2; otherwise a
        // cast fails.
        y0_2.c_2 listener = (y0_2.c_2) obj;
        com.google.android.exoplayer2.text.d_2 text = (com.google.android.exoplayer2.text.d_2) this.target;
        listener.h(text);
    }
}
