/*
 * A compound input field that inflates a layout with a title label, a text input and an
 * information view, then sets up the input from XML attributes when it is built. The chosen input
 * kind decides the keyboard class, the filters, a phone mask or a non-editable drop-down look.
 * Validation errors arrive as a list of PinItem, and the entry whose subjectType matches this
 * field's is shown; the next text change restores the normal style. The inflated children's state
 * is stored inside this view's own saved state rather than dispatched by id into the shared
 * container.
 */
package com.talvario.ipragaz.ui.components.edittext

import util.BooleanUtils
import com.talvario.ipragaz.R
import app.di.ThemeAttributes
import app.ui.binding.EditTextBinding
import app.ui.showError
import ui.listeners.AlphanumericInputFilter
import ui.listeners.MaskResultCallback
import ui.listeners.PinItem
import ui.listeners.subjectType
import com.talvario.ipragaz.utility.SavedState
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.MaskedTextChangedListener
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.use
import androidx.core.widget.addTextChangedListener

class IpragazEditText
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : LinearLayout(context, attrs) {
        val binding: EditTextBinding

        // Order matters: the XML attribute is read as an ordinal, so 0 is PHONE, 1 is TEXT and so
        // on, and the default of 1 gives TEXT.
        enum class InputType {
            PHONE,
            TEXT,
            DROP_DOWN,
            CLICKABLE,
            NUMBER,
            NUMBER_AND_TEXT,
        }

        companion object {
            // Mobile numbers are shown as (5xx) xxx xx xx.
            private const val PHONE_FORMAT = "([000]) [000] [00] [00]"
        }

        // Key compared with PinItem.subjectType when picking an error; it stays empty unless the
        // attribute or showErrorFor sets it.
        private var subjectType: String = ""

        init {
            val inflater = LayoutInflater.from(context)
            // Inflated with attachToRoot false and then added by hand, so the returned view is the
            // layout root that the binding is bound to.
            val view = inflater.inflate(R.layout.edit_text, this, false)
            addView(view)
            binding = EditTextBinding.bind(view)

            // Indices 0, 1 and 2 are positions in the ThemeAttributes.paddingAttrs array, not
            // attribute ids, so that array's order must match these reads; use recycles the
            // TypedArray afterwards.
            context.obtainStyledAttributes(attrs, ThemeAttributes.paddingAttrs).use { typedArray ->

                val inputType = InputType.values()[typedArray.getInt(0, 1)]
                // The same title is used for the label and the input's hint; a missing attribute
                // gives null for both.
                val title = typedArray.getString(2)
                subjectType = typedArray.getString(1).orEmpty()
                with(binding) {
                    tvTitle.text = title
                    edtRoot.hint = title
                }
                when (inputType) {
                    InputType.TEXT -> {
                        binding.edtRoot.inputType = android.text.InputType.TYPE_CLASS_TEXT
                    }
                    // Only the filters are replaced here, so the input keeps its default input
                    // type from the layout.
                    InputType.NUMBER_AND_TEXT -> {
                        binding.edtRoot.filters = arrayOf(AlphanumericInputFilter())
                    }
                    InputType.PHONE -> {
                        binding.edtRoot.inputType =
                            android.text.InputType.TYPE_CLASS_PHONE or android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                        // An empty phone field starts with the mobile prefix
                        if (BooleanUtils.isTrue(binding.edtRoot.text?.isEmpty())) {
                            binding.edtRoot.setText("(5")
                        }

                        // Bracketed zeros in the format are required digits, and the listener
                        // inserts the brackets and spaces as digits are typed; MaskResultCallback
                        // receives the results through the binding.
                        val listener = MaskedTextChangedListener(
                            PHONE_FORMAT,
                            arrayListOf(),
                            AffinityCalculationStrategy.PREFIX,
                            binding.edtRoot,
                            MaskResultCallback(binding)
                        )
                        // The mask listener is registered both as text watcher and as focus
                        // listener, since it reacts to edits and to focus changes.
                        binding.edtRoot.addTextChangedListener(listener)
                        binding.edtRoot.onFocusChangeListener = listener
                    }

                    // The end arrow marks a picker, and with touch focus off a tap does not open
                    // the keyboard, so the field is driven through setOnClickListener.
                    InputType.DROP_DOWN -> {
                        binding.edtRoot.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.angle_down_solid,
                            0
                        )
                        binding.edtRoot.isClickable = false
                        binding.edtRoot.isFocusableInTouchMode = false
                    }

                    InputType.CLICKABLE -> {
                        binding.edtRoot.isClickable = false
                        binding.edtRoot.isFocusableInTouchMode = false
                    }

                    InputType.NUMBER -> {
                        binding.edtRoot.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    }
                }
            }
        }

        fun clearText() {
            binding.edtRoot.text?.clear()
        }

        fun setText(text: String) {
            binding.edtRoot.setText(text)
        }

        fun getText(): String {
            return binding.edtRoot.text.toString()
        }

        // The whole filters array is replaced, so on a NUMBER_AND_TEXT field the alphanumeric
        // filter no longer applies after this call.
        fun setMaxLength(length: Int) {
            binding.edtRoot.filters = arrayOf<android.text.InputFilter>(
                android.text.InputFilter.LengthFilter(length)
            )
        }

        // Makes the input non-editable by touch, colours the title gray and the input text black,
        // and sets the plain background.
        fun applyDefaultStyle() {
            binding.apply {
                edtRoot.apply {
                    isClickable = false
                    isFocusableInTouchMode = false
                }
            }

            val context = context
            val resources = context.resources

            val validContentTextColor = resources.getColor(R.color.black, null)
            val invalidContentTextColor = resources.getColor(R.color.gray, null)

            val invalidTintColor = ColorStateList.valueOf(validContentTextColor)
            val validTintColor = ColorStateList.valueOf(invalidContentTextColor)

            with(binding) {
                tvTitle.setTextColor(validTintColor)
                edtRoot.apply {
                    setTextColor(invalidTintColor)
                    setBackgroundResource(R.drawable.edittext_background)
                }
            }
        }

        // Only the first PinItem with this field's subjectType is used; with no match nothing
        // changes. The added watcher is never removed, so every later edit calls applyValidStyle.
        fun setError(ipragazInputValidationErrors: List<PinItem>) {
            ipragazInputValidationErrors.find { it.subjectType == subjectType }?.let { validationError ->
                binding.showError(context, validationError.message)
                binding.edtRoot.addTextChangedListener(
                    afterTextChanged = {
                        applyValidStyle()
                    },
                )
            }
        }

        // Hides the information view, restores the selector background, and colours the text
        // orange and the hint black.
        fun applyValidStyle() {
            val context = context
            val binding = binding
            val resources = context.resources

            val invalidContentTextColor = resources.getColor(R.color.orange, null)
            val validContentTextColor = resources.getColor(R.color.black, null)

            val invalidTintColor = ColorStateList.valueOf(invalidContentTextColor)
            val validTintColor = ColorStateList.valueOf(validContentTextColor)

            binding.tvInformation.visibility = View.GONE
            binding.edtRoot.apply {
                setBackgroundResource(R.drawable.edittext_selector)
                setTextColor(invalidTintColor)
                setHintTextColor(validTintColor)
            }
        }

        // Like setError, but first replaces this field's subjectType, so later setError calls
        // match against the new key.
        fun showErrorFor(subjectType: String, ipragazInputValidationErrors: List<PinItem>) {
            this.subjectType = subjectType
            ipragazInputValidationErrors.find { it.subjectType == subjectType }?.let { validationError ->
                binding.showError(context, validationError.message)
                binding.edtRoot.addTextChangedListener(
                    afterTextChanged = {
                        applyValidStyle()
                    },
                )
            }
        }

        // Takes a plain Kotlin lambda and attaches it to the inner input, not to this layout, so
        // taps on the input reach it.
        fun setOnClickListener(clickListener: () -> Unit) {
            binding.edtRoot.setOnClickListener { clickListener() }
        }

        // Forces the text input class, which also overrides a PHONE or NUMBER keyboard set at
        // construction.
        fun makeSingleLine() {
            with(binding.edtRoot) {
                inputType = android.text.InputType.TYPE_CLASS_TEXT
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            }
        }

        fun getEditText(): TextInputEditText {
            return binding.edtRoot
        }

        // Child states are handled in onSaveInstanceState / onRestoreInstanceState
        override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
            // Freezing self only keeps children from writing their state by id into the parent's
            // container, where fields sharing child ids would overwrite one another.
            dispatchFreezeSelfOnly(container)
        }

        override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
            dispatchThawSelfOnly(container)
        }

        // The children's states go into a fresh SparseArray inside SavedState; if super returns
        // null, no state is saved and null is returned.
        override fun onSaveInstanceState(): Parcelable? {
            val superState = super.onSaveInstanceState()
            val savedState = superState?.let { SavedState(it) }
            savedState?.savedStates = SparseArray()
            for (i in 0 until childCount) {
                getChildAt(i)
                    .saveHierarchyState(savedState?.savedStates as SparseArray<Parcelable>)
            }
            return savedState
        }

        // Expects the SavedState built by onSaveInstanceState and restores the children from it in
        // the same index order.
        override fun onRestoreInstanceState(state: Parcelable) {
            val savedState = state as SavedState
            super.onRestoreInstanceState(savedState.superState)
            for (i in 0 until childCount) {
                getChildAt(i)
                    .restoreHierarchyState(savedState.savedStates as SparseArray<Parcelable>)
            }
        }
    }
