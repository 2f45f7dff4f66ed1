/*
 * Forwards tab selections to the dialog's selectTab, with intOrZero converting tab?.d, which is
 * null for a null tab.
 */
package com.talvario.ipragaz.ui.delivery.deliverydatedialog

import app.ui.intOrZero
import com.google.android.material.tabs.TabLayout

class DeliveryDateTabSelectedListener(private val dialog:  DeliveryDateTabBottomSheetDialog): TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2?) {
        dialog.selectTab(tab?.d.intOrZero())
    }
}
