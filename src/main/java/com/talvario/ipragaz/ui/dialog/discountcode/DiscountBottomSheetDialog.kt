/*
 * Shows a discount code and its date in a bottom sheet, built from a DiscountDialog carried in the
 * fragment arguments. newInstance stores the object under DISCOUNT_DIALOG_ARGS, and discountDialog
 * reads it back on first access. onCreateView must run first, because it sets the binding that
 * onViewCreated then fills and wires. Both buttons dismiss the sheet only when the discount is
 * closable.
 */
package com.talvario.ipragaz.ui.dialog.discountcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.talvario.ipragaz.ui.dialog.discountcode.model.DiscountDialog
import com.talvario.ipragaz.utility.expand
import com.talvario.ipragaz.utility.openUrl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DiscountDialogBinding

class DiscountBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val DISCOUNT_DIALOG_ARGS: String = "DISCOUNT_DIALOG_ARGS"

        /**
         * The argument key must match the key the lazy property reads back.
         */
        fun newInstance(discountDialog: DiscountDialog) =
            DiscountBottomSheetDialog().apply { arguments = bundleOf(DISCOUNT_DIALOG_ARGS to discountDialog) }
    }

    private lateinit var binding: DiscountDialogBinding

    // The context and activity, as the copy-code click listener asks for them.
    fun q0() = requireContext()

    fun p0() = requireActivity()

    /**
     * Evaluated once. It is null when no arguments were set, and every use below falls back on
     * that.
     */
    val discountDialog: DiscountDialog? by lazy {
        arguments?.getParcelable(DISCOUNT_DIALOG_ARGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied into a local so both click listeners capture the same single value.
        val discountDialog: DiscountDialog? = discountDialog

        // A missing dialog leaves both labels empty rather than null.
        binding.codeText.text = discountDialog?.code ?: ""
        binding.dateText.text = discountDialog?.date ?: ""

        binding.actionButton.setOnClickListener {
            // A null dialog fails the == true test, so the button then does nothing.
            if (discountDialog?.isClosable == true) {
                dismiss()
            }
        }

        // The continue button is only shown when the discount carries a link
        if(!discountDialog?.hyperlinkUrl.isNullOrEmpty()){
            binding.btnContunie.visibility = View.VISIBLE
        }else{
            binding.btnContunie.visibility = View.GONE
        }

        // Opens the discount's link, then uses the same closable check as the action button.
        binding.btnContunie.setOnClickListener {
            // The url property holds the same value as hyperlinkUrl, and this button is gone when
            // that value is null or empty, so a visible button always has a link to pass.
            openUrl(discountDialog?.url ?: "")
            if (discountDialog?.isClosable == true) {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent container, and the root is returned as the sheet's content.
        binding = DiscountDialogBinding.inflate(inflater)
        expand()
        return binding.root
    }
}
