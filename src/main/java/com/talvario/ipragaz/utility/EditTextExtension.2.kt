package com.talvario.ipragaz.utility

import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.callbackFlow

fun TextInputEditText.editTextListenerAsFlow() = callbackFlow {
    // The listener is never removed, so it keeps sending after the collector is gone.
    doOnTextChanged { text, _, _, _ ->
        trySend(
            text.toString()
        ).onFailure {  }
    }
    // Keeps the flow open until the collector cancels; failed sends are dropped.
    awaitClose()
}
