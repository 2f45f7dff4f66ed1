/*
 * Shows a bottom sheet with a text field and a button that sends the typed plate through a view
 * model shared with the hosting activity. A success from that view model closes the sheet and
 * hands the sent plate to the callback given through setIsAddedPlate. Validation errors from the
 * same view model are shown on the field. Observers are bound to the view lifecycle, so they stop
 * when the sheet's view is destroyed.
 */
package com.talvario.ipragaz.ui.points.platebottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.CarRequest
import com.talvario.ipragaz.utility.expand
import app.ui.binding.ButtonFormBinding

class AddPlateBottomSheetDialog : BaseBottomSheetDialog() {

    private lateinit var binding: ButtonFormBinding

    private val viewModel: PlateVM by activityViewModels()
    /**
     * Set only in savePlate; the success observer reads it, so a success arriving before any
     * button press is ignored.
     */
    private lateinit var plateNumber: String

    companion object {
        const val ADD_PLATE_DIALOG_ARGS = "ADD_PLATE_DIALOG_ARGS"
    }

    /**
     * Defaults to a no-op, so if setIsAddedPlate is never called a successful save only dismisses
     * the sheet.
     */
    private var isAddedPlate: (plateNumber: String) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonFormBinding.inflate(inflater)
        expand()
        return binding.root
    }

    fun setIsAddedPlate(onTime: (plateNumber: String) -> Unit) {
        this.isAddedPlate = onTime
    }

    override fun onViewCreated(view: View) {
        binding.button.setOnClickListener { savePlate() }
        viewModel.isSuccess.observe(viewLifecycleOwner) {
            // The sheet is dismissed before the callback runs, so the callback runs while the
            // sheet is already closing.
            if (it == true && ::plateNumber.isInitialized) {
                dismiss()
                isAddedPlate.invoke(plateNumber)
            }
        }

        // Errors are matched against the field's current text, which may differ from the text that
        // was sent if the user typed in the meantime.
        viewModel.validationErrors.observe(viewLifecycleOwner) { errors ->
            binding.editText.showErrorFor(binding.editText.getText(), errors)
        }
    }

    private fun savePlate() {
        // The text is sent as typed, and the success observer passes this same value to the
        // callback.
        plateNumber = binding.editText.getText()
        val requestBody = AddPlateRequest(
            carsResponse = listOf(CarRequest(plateNumber))
        )
        viewModel.savePlates(requestBody)
    }
}
