/*
 * Shows a bottom sheet that asks whether the user has an empty tube, and passes the choice as an
 * Int to a callback the caller sets. newInstance puts the price into the arguments. onViewCreated
 * labels the two radio buttons, wires their listeners and leaves the confirm button inactive.
 * Checking a radio button records its code and activates the button, and a tap on it sends that
 * code to the callback.
 */
package com.talvario.ipragaz.ui.home.products.bottomsheetdialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.R
import com.talvario.ipragaz.utility.expand
import databinding.DepozitBottomSheetBinding

class DepozitBottomSheetDialog : BaseBottomSheetDialog() {
    /**
     * A no-op until setOnSelectDepozit is called, so a confirm tap before a listener is set does
     * nothing.
     */
    private var onSelectDepozit: (Int) -> Unit = {}
    /**
     * Code of the last checked option: 1 for rdbTube and 0 for rdbEmptyTube. The default 0 is
     * never sent, because the confirm action is only wired after a check.
     */
    private var positionRadio: Int = 0

    private lateinit var binding: DepozitBottomSheetBinding

    companion object {
        const val DEPOZIT_PRICE = "DEPOZIT_PRICE"

        /**
         * The price is carried in the arguments Bundle rather than in a field, so it is still
         * there when the fragment is recreated.
         */
        fun newInstance(depozitPrice: String?): DepozitBottomSheetDialog {
            val dialog = DepozitBottomSheetDialog()
            val bundle = Bundle()
            bundle.putString(DEPOZIT_PRICE, depozitPrice)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DepozitBottomSheetBinding.inflate(inflater).apply {
            binding = this
            this@DepozitBottomSheetDialog.expand()
        }.root
    }

    /**
     * Call this on every new instance, because the listener is not kept in saved state.
     */
    fun setOnSelectDepozit(listener: (Int) -> Unit) {
        onSelectDepozit = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        setUpRadioValue()
        initButton()
    }

    private val price by lazy {
        arguments?.getString(DEPOZIT_PRICE)
    }


    private fun setUpRadioValue() {
        // Only the option for having no empty tube shows the price read from the arguments.
        binding.rdbTube.text = "Boş Tüpüm Yok (${price})"
        binding.rdbEmptyTube.text = "Boş Tüpüm Var."
        binding.rdbTube.setOnCheckedChangeListener { _, isChecked ->
            onRadioChecked(binding.rdbTube, 1, isChecked)
        }
        binding.rdbEmptyTube.setOnCheckedChangeListener { _, isChecked ->
            onRadioChecked(
                binding.rdbEmptyTube,
                0,
                isChecked
            )
        }
    }

    private fun initButton() {
        binding.button.apply {
            backgroundTintList =
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.banner_card_red,
                        null
                    )
                )
            iconTint =
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.banner_card_red,
                        null
                    )
                )
            // The tints are the same as in the active state, so the inactive state is carried only
            // by isActivated and isClickable. No click listener is set yet, so a tap does nothing.
            isActivated = false
            isClickable = false
        }
    }

    private fun onConfirmClick() {
        // Sends the code but leaves the sheet open, so closing it is up to the callback.
        onSelectDepozit.invoke(positionRadio)
    }

    // Clears both options, then keeps only the checked one selected and enables the confirm button.
    private fun onRadioChecked(button: RadioButton, position: Int, state: Boolean) {
        binding.rdbTube.isChecked = false
        binding.rdbEmptyTube.isChecked = false
        // An uncheck arrives with state false and only leaves both options cleared, so the button
        // keeps its earlier state and listener.
        if (state) {
            button.isChecked = true
            positionRadio = position
            binding.button.apply {
                backgroundTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.banner_card_red,
                            null
                        )
                    )
                iconTint =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.banner_card_red,
                            null
                        )
                    )
                isActivated = true
                isClickable = true
                // Set again on every check. positionRadio is read when the button is clicked, so
                // the latest choice is the one sent.
                setOnClickListener { onConfirmClick() }
            }
        }
    }
}
