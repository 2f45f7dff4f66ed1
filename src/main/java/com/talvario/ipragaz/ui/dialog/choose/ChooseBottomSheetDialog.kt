/*
 * Shows a bottom sheet whose title, subtitle and two button labels come from a ChooseDialog read
 * out of the fragment arguments under CHOOSE_DIALOG_ARGS. Callers set the confirm and cancel
 * lambdas before the sheet is shown. Each button first dismisses the sheet and then runs its
 * lambda. The lambdas live only in fields and are not saved with the fragment state.
 */
package com.talvario.ipragaz.ui.dialog.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ButtonsFooterBinding
import com.talvario.ipragaz.ui.dialog.choose.model.ChooseDialog
import com.talvario.ipragaz.ui.dialog.info.InfoVM
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvario.ipragaz.utility.expand

class ChooseBottomSheetDialog : BottomSheetDialogFragment() {

  /**
   * Lazy, so the arguments are first read in onViewCreated. The value is null when arguments or
   * the key are missing, and the title, subtitle and cancel label then fall back to empty text.
   */
  private val infoDialog by lazy {
    arguments?.getParcelable<ChooseDialog>(CHOOSE_DIALOG_ARGS)
  }
  private lateinit var binding: ButtonsFooterBinding

  private val viewModel by viewModels<InfoVM>()

  /**
   * A no-op by default, so a click with no handler set only dismisses the sheet.
   */
  private var onClickHandle: () -> Unit = {}

  private var onCancelClickHandle: () -> Unit = {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is lateinit, so any access to it before this assignment throws.
    binding = ButtonsFooterBinding.inflate(inflater)

    expand()


    return binding.root
  }

  fun setOnClickHandle(onClickHandle: () -> Unit) {
    this.onClickHandle = onClickHandle
  }

  fun setOnCancelClickHandle(onCancelClickHandle: () -> Unit) {
    this.onCancelClickHandle = onCancelClickHandle
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
    if (savedInstanceState != null) dismissAllowingStateLoss()

    binding.apply {
      titleText.text = infoDialog?.title ?: ""
      subtitleText.text = infoDialog?.description ?: ""

      secondaryButton.text = infoDialog?.cancelButtonText ?: ""
      // Forced visible, so this sheet always shows both buttons.
      secondaryButton.visibility = View.VISIBLE

      fillButton.text = infoDialog?.okButtonText

      fillButton.setOnClickListener {
        // The sheet is dismissed before the handler runs, so the handler sees the sheet already
        // closing.
        dismiss()
        onClickHandle()
      }

      secondaryButton.setOnClickListener {
        dismiss()
        onCancelClickHandle()
      }
    }

  }

  companion object {
    const val CHOOSE_DIALOG_ARGS = "CHOOSE_DIALOG_ARGS"

    // The two buttons' clicks, as the merged click listeners call them.
    @JvmStatic
    fun onButtonClick(dialog: ChooseBottomSheetDialog) = dialog.binding.fillButton.performClick()

    /**
     * Both helpers require onCreateView to have run, since they read the lateinit binding.
     */
    @JvmStatic
    fun onCancelClick(dialog: ChooseBottomSheetDialog) = dialog.binding.secondaryButton.performClick()
  }
}
