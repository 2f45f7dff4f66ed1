/*
 * Shows a title, a description and one button in a bottom sheet, reading an InfoDialog from the
 * arguments under INFO_DIALOG_ARGS. The caller assigns onClickHandle, and a press on fillButton
 * dismisses the sheet and then runs that handler. onButtonClick in the companion goes down the
 * same path through performClick. onCreateView sets the binding that onViewCreated needs.
 */
package com.talvario.ipragaz.ui.dialog.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvario.ipragaz.ui.dialog.info.model.InfoDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvario.ipragaz.utility.expand
import app.ui.binding.ButtonsFooterBinding

class InfoBottomSheetDialog : BottomSheetDialogFragment() {

    private val viewModel: InfoVM by viewModels()

    companion object {
        const val INFO_DIALOG_ARGS: String = "INFO_DIALOG_ARGS"

        // The button's click, as the merged click listeners call it.
        @JvmStatic
        fun onButtonClick(dialog: InfoBottomSheetDialog) = dialog.binding.fillButton.performClick()
    }

    private lateinit var binding: ButtonsFooterBinding
    /**
     * Defaults to a no-op, so a press with no handler assigned only dismisses the sheet.
     */
    var onClickHandle: () -> Unit = {}

    /**
     * Read once. It is null when the arguments hold no InfoDialog.
     */
    private val infoDialog: InfoDialog? by lazy {
        arguments?.getParcelable(INFO_DIALOG_ARGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Binding still proceeds after the dismiss call above.
        with(binding) {
            val infoDialog: InfoDialog? = infoDialog

            titleText.text = infoDialog?.title ?: ""
            subtitleText.text = infoDialog?.description ?: ""

            val positiveButtonText = infoDialog?.positiveButtonText
            // A null or empty text keeps the label the layout already gives the button.
            if (!positiveButtonText.isNullOrEmpty()) {
                fillButton.text = positiveButtonText
            }

            fillButton.setOnClickListener {
                // dismiss runs before the caller's handler.
                dismiss()
                onClickHandle.invoke()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here, before onViewCreated reads it.
        binding = ButtonsFooterBinding.inflate(inflater)
        expand()
        return binding.root
    }
}
