package com.talvario.ipragaz.utility

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.talvario.ipragaz.ui.components.button.IpragazFillActiveButton
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.editTextListenerAsFlow(): Flow<String> = callbackFlow {
    val callback = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?){
            // A null Editable is sent as the text "null"; trySend drops nothing silently only
            // while the buffer has room.
            trySend(p0.toString())
        }
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    }
    addTextChangedListener(callback)
    // Detaching here when the collector cancels keeps the view from holding a watcher for a dead
    // flow.
    awaitClose {
        removeTextChangedListener(callback)
    }
}

// The name the location screen collects a field's text by.
fun EditText.textChanges(): Flow<String> = editTextListenerAsFlow()

fun TextInputEditText.editTextListenerAsFlow() = callbackFlow {
    // The listener is removed once the collector is gone.
    val watcher = doOnTextChanged { text, _, _, _ ->
        trySend(
            text.toString()
        ).onFailure {  }
    }
    // Keeps the flow open until the collector cancels; failed sends are dropped.
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * The field's text, read and filled as a property.
 */
var IpragazEditText.text: String
    get() = getText()
    set(value) = setText(value)

/**
 * Keeps the field's text but takes no typing: it no longer takes the focus.
 */
fun IpragazEditText.focusable() {
    getEditText().isFocusable = false
}

val IpragazEditText.editText: TextInputEditText
    get() = getEditText()

/**
 * Lets the field be used again, keeping its text.
 */
fun IpragazEditText.enable() {
    getEditText().isEnabled = true
}

/**
 * Empties the field and lets it be used again.
 */
fun IpragazEditText.reset() {
    clearText()
    getEditText().isEnabled = true
}

/**
 * The field can't be used until it is reset.
 */
fun IpragazEditText.disable() {
    getEditText().isEnabled = false
}

/**
 * The button's starting state: it can be pressed.
 */
fun IpragazFillActiveButton.reset() {
    isEnabled = true
}
