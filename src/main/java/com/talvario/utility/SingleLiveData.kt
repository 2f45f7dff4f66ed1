/*
 * A MutableLiveData that delivers each value set through setValue at most once. setValue raises a
 * pending flag, and the wrapping observer clears the flag before it forwards the value.
 */
package com.talvario.utility

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {

        // All observers share one flag, so only the first to run receives each value.
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Each value set is delivered only once
        super.observe(
            owner,
            Observer {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        )
    }

    override fun setValue(t: T?) {
        // The flag is raised before super.setValue notifies observers, so it is already set when
        // they check it.
        pending.set(true)
        super.setValue(t)
    }
}
