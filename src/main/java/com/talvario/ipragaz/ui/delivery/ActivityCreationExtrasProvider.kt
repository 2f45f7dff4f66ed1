/*
 * Hands back the hosting activity's default view-model creation extras each time it is invoked.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
