/*
 * Returns the hosting activity's view-model store, so view models fetched through it outlive this
 * fragment.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity fails if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
