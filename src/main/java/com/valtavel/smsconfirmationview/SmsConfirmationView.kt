/*
 * Keeps the code as a string of digits only and shows it with one symbol view per position.
 * Keyboard commits, hardware keys, deletions, direct calls and the SMS receiver all go through
 * setEnteredCode, which filters, trims, redraws and reports. The receiver is registered at most
 * once and released when the view leaves the window, so listening can start again after the view
 * is reattached.
 */
package com.valtavel.smsconfirmationview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Row of [SymbolView]s that takes a numeric code from the keyboard, from [setEnteredCode], or, in
 * [SmsDetectionMode.AUTO], from an SMS the SMS Retriever hands over. Each change is reported to the
 * [OnChangeListener] with the whole code and whether all symbols are filled.
 */
class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    enum class SmsDetectionMode { DISABLED, AUTO }

    data class Style internal constructor(
        val codeLength: Int,
        val showCursor: Boolean,
        internal val symbolStyle: SymbolView.Style,
        val smsDetectionMode: SmsDetectionMode,
        val symbolGap: Int,
    )

    /**
     * These are declared before init so they are set before buildSymbols reads style and code,
     * because Kotlin runs property initializers and init blocks in the order they appear.
     */
    private var style = SmsConfirmationDefaults.getDefaultStyle(context)
    private var code = ""
    private var onChangeListener: OnChangeListener? = null
    private var smsReceiver: BroadcastReceiver? = null

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true
        buildSymbols()
        // A tap requests focus, which the focus flags above allow in touch mode.
        setOnClickListener { requestFocus() }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    fun getEnteredCode(): String = code

    /** Keeps the digits only, up to the code length, and reports the change. */
    fun setEnteredCode(enteredCode: String) {
        val digits = enteredCode.filter { it.isDigit() }.take(style.codeLength)
        // Input that does not change the code reports nothing. With codeLength 4 and code 1234,
        // typing 5 gives 12345, which is trimmed back to 1234, so the listener is not called
        // again.
        if (digits == code) return
        code = digits
        updateSymbols()
        onChangeListener?.onCodeChange(code, code.length == style.codeLength)
    }

    /** Sets the border colour of the active symbol and of the others, and redraws them. */
    fun setBorderColors(activeColor: Int, idleColor: Int) {
        style = style.copy(symbolStyle = style.symbolStyle.copy(borderColorActive = activeColor, borderColor = idleColor))
        // Rebuilding keeps the entered code, because buildSymbols finishes by applying it again.
        buildSymbols()
    }

    /** In [SmsDetectionMode.AUTO], asks the SMS Retriever for the next code SMS and enters its code. */
    fun startListeningForIncomingMessages() {
        // The receiver field also serves as the registered flag, so repeated calls register the
        // receiver and start the retriever only once per attachment.
        if (style.smsDetectionMode != SmsDetectionMode.AUTO || smsReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // The first run of codeLength digits is entered. With length 4, a message reading
                // "Your code is 4821" enters 4821, and a message with no such run is ignored.
                Regex("\\d{${style.codeLength}}").find(message)?.let { setEnteredCode(it.value) }
            }
        }
        smsReceiver = receiver
        // Registered as exported with the SMS Retriever's send permission, so only a sender
        // holding that permission can deliver the broadcast.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    override fun onDetachedFromWindow() {
        smsReceiver?.let { context.unregisterReceiver(it) }
        smsReceiver = null
        super.onDetachedFromWindow()
    }

    /**
     * Tells the input method that this view accepts text, so the input connection below is used.
     */
    override fun onCheckIsTextEditor() = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        return object : BaseInputConnection(this, false) {
            /**
             * The committed text is appended, then setEnteredCode drops non-digits and anything
             * past the code length. For example, pasting a345 onto 12 with length 4 gives 1234.
             */
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                setEnteredCode(code + text)
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Removes from the end as many symbols as the keyboard asks for and ignores any
                // text after the cursor.
                setEnteredCode(code.dropLast(beforeLength))
                return true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when {
            keyCode == KeyEvent.KEYCODE_DEL -> setEnteredCode(code.dropLast(1))
            event.number in '0'..'9' -> setEnteredCode(code + event.number)
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    private fun buildSymbols() {
        removeAllViews()
        repeat(style.codeLength) { index ->
            val symbol = SymbolView(context, style.symbolStyle)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (index > 0) params.marginStart = style.symbolGap
            addView(symbol, params)
        }
        updateSymbols()
    }

    private fun updateSymbols() {
        // The symbol at index code.length is the active one. With length 4 and code 12, symbols 0
        // and 1 show digits, 2 is active and 3 is empty. A full code leaves no symbol active.
        for (index in 0 until childCount) {
            (getChildAt(index) as SymbolView).state =
                SymbolView.State(symbol = code.getOrNull(index), isActive = index == code.length)
        }
    }
}
