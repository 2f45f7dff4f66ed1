/*
 * Shows five plate fields, fills them from the view model's plate list and sends the user's
 * entries back to it for saving. onViewCreated logs the screen, sets up the toolbar and save
 * button, then registers LiveData observers that refill the fields, reformat them against saved
 * plates and show a dialog after a save or delete. The save click runs savePlates, which collects
 * non-empty fields into carRequests, passes them to the view model and logs analytics events.
 * Every path reads binding with !!, so it must only run while the view exists.
 */
package com.talvario.ipragaz.ui.plates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import app.hilt.fragment.HiltFragment
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as tagScreenName
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.CarRequest
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showInfoDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentMyPlatesBinding
import dialog.DialogContent as DialogType

@AndroidEntryPoint
class MyPlatesFragment : HiltFragment<FragmentMyPlatesBinding, MyPlatesVM>() {

    /**
     * Rebuilt from scratch by each savePlates call and cleared by the savedPlates observer
     * whenever a non-empty list arrives.
     */
    private val carRequests = ArrayList<CarRequest>()
    /**
     * Read by savePlates: a field whose text is a substring of any entry's plateResponse is left
     * out of the request.
     */
    private val savedCars = ArrayList<CarRequest>()

    /**
     * Read on each access, so binding is not read until after the view exists. Order matters:
     * index 0 to 4 maps to slots 1 to 5.
     */
    private val plateEditTexts
        get() = with(binding!!) { listOf(etPlate1, etPlate2, etPlate3, etPlate4, etPlate5) }

    /**
     * Supplies the generated binding to the base class, which calls this with its own inflater and
     * parent.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMyPlatesBinding = FragmentMyPlatesBinding.inflate(inflater, parent, attachToParent)

    /**
     * Created lazily and scoped to this fragment, so it survives configuration changes.
     */
    val viewModel by viewModels<MyPlatesVM>()

    /**
     * Hands the same lazily created instance to the base class.
     */
    override fun getViewModelClass() = viewModel

    /**
     * Runs after the binding exists; the button and observers need it, so setup happens here
     * rather than in onCreate.
     */
    override fun onViewCreated(view: View) {
        tagScreenName("Arac_Plakalarim_Sayfasi")
        setupToolbarBackButton()
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // Captured once as non-null; throws if called before the view is created or after it is
        // destroyed.
        val binding = binding!!
        with(binding) {
            btnSavePlates.setOnClickListener {
                savePlates()
            }
        }
    }

    private fun observeViewModel() {
        val binding = binding!!
        with(viewModel) {
            savedPlates.observe(viewLifecycleOwner) { it ->
                with(binding) {
                    etPlate1.correctPlateFormat(etPlate1.getText(), it)
                    etPlate2.correctPlateFormat(etPlate2.getText(), it)
                    etPlate3.correctPlateFormat(etPlate3.getText(), it)
                    etPlate4.correctPlateFormat(etPlate4.getText(), it)
                    etPlate5.correctPlateFormat(etPlate5.getText(), it)
                    // Runs after all five fields have been reformatted against the new list.
                    if (it.isNotEmpty()) carRequests.clear()
                }
            }

            saveSuccess.observe(viewLifecycleOwner) {
                if (it == true) {
                    val title = getString(R.string.str_my_plates_page_save_plate_title)
                    val dialogDesc =
                        getString(R.string.str_my_plates_page_save_plate_success_desc)
                    val okButton = getString(R.string.str_button_ok)
                    showInfoDialog(
                        DialogType.Info(
                            false,
                            title,
                            dialogDesc,
                            okButton,
                        ) {
                            // Leaves this screen only when the user confirms the dialog.
                            findNavController().navigateUp()
                        },
                    )
                }
            }

            deleteSuccess.observe(viewLifecycleOwner) {
                if (it == true) {
                    val title = getString(R.string.str_my_plates_page_save_plate_title)
                    val dialogDesc =
                        getString(R.string.str_my_plates_page_save_plate_success_desc)
                    val okButton = getString(R.string.str_button_ok)
                    showInfoDialog(
                        DialogType.Info(
                            true,
                            title,
                            dialogDesc,
                            okButton,
                        ) {},
                    )
                }
            }

            plates.observe(viewLifecycleOwner) { it ->
                var i = INITIAL_INDEX
                // Clears all five fields first, so slots past the new list's size do not keep
                // plates from an earlier emission.
                plateEditTexts.forEach {
                    it.resetInput()
                    it.hideErrorText()
                }
                it.forEachIndexed { _, plateItem ->
                    try {
                        with(binding) {
                            plateEditTexts[i].setText(plateItem.plateResponse)
                            if (!plateItem.isEditable) {
                                plateEditTexts[i].disableState()
                                // Together with disableState, keeps the user from typing into a
                                // plate the list marks as not editable.
                                plateEditTexts[i].binding.inputField.isFocusable = false
                            } else {
                                plateEditTexts[i].binding.inputField.isFocusable = true
                                plateEditTexts[i].binding.ivClose.isVisible = true
                                // The delete icon removes exactly the plate text shown in this
                                // slot.
                                plateEditTexts[i].binding.ivClose.setOnClickListener {
                                    deletePlate(plateItem.plateResponse)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    i += 1
                }
            }
        }
    }

    private fun savePlates() {
        val events = ArrayList<String>()
        carRequests.clear()
        var i = INITIAL_INDEX
        // For fields holding "34ABC", "" and "06XY", the first is added at i = 0, the empty one is
        // skipped at i = 1, and the third is appended at i = 2, so the request keeps field order.
        plateEditTexts.forEachIndexed { _, editText ->
            val plate = editText.getText()
            // Plates already contained in a saved entry are not sent again
            if (savedCars.none { it.plateResponse?.contains(plate) == true }) {
                // Empty fields are skipped, so clearing a field does not send a blank plate.
                if (plate.isNotEmpty()) {
                    if (i >= carRequests.size) {
                        carRequests.add(CarRequest(plate))
                    } else {
                        carRequests.add(i, CarRequest(plate))
                    }
                }
            }
            i++
        }
        // With no new plates, nothing is sent and no analytics events are logged.
        if (carRequests.isNotEmpty()) {
            viewModel.savePlates(AddPlateRequest(carRequests))
            // A null plateResponse is logged as an empty string so the event list keeps one entry
            // per request.
            carRequests.forEach { it -> events.add(it.plateResponse ?: "") }
            viewModel.uxCamManager.logEvent(
                "plaka_kaydet",
                "Araç plakalarım ",
                Gson().toJson(events),
            )
            // The index is the position in the request, not the field slot: plates from slots 1
            // and 3 log as plate_item_0 and plate_item_1.
            events.forEachIndexed { index, item ->
                Firebase.analytics.logEvent("plate_item_$index") {
                    param("plate_name", item)
                }
            }
            Firebase.analytics.logEvent(
                "plaka_kaydet",
            ) {
                param("label", "Araç plakalarım")
            }
        }
    }

    companion object {
        /**
         * First field slot, used as the start value by both the plates observer and savePlates.
         */
        const val INITIAL_INDEX = 0

        /** The save button's click, as the plates section's shared click listener calls it. */
        @JvmStatic
        fun onButtonClick(fragment: MyPlatesFragment) = fragment.savePlates()
    }
}
