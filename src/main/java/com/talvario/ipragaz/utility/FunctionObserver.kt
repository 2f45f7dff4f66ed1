/*
 * Adapts a Kotlin function to the Observer interface, passing every delivered value to it
 * unchanged, including null when T is nullable.
 */
package com.talvario.ipragaz.utility

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData delivers to a function object, such as the screens' observer
 * classes.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
