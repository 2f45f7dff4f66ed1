/*
 * Shows a points-spending screen. It asks the view model for spend options, fills a two-choice
 * radio group from the first two entries, and records which PointType the user picks. After a
 * choice is made, the use button opens either the add-plate sheet or the plate-picker sheet. The
 * plate from that sheet is passed, with the chosen type, to the next navigation target. An error
 * flag from the view model pops this screen, and all observers are registered before the data
 * request at the end of onViewCreated.
 */
package com.talvario.ipragaz.ui.points.privitra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import privitra.HiltBaseFragment
import com.talvario.ipragaz.base.ui.BaseFragment.Companion.logScreenView as trackScreen
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.ipragaz.ui.points.platebottomsheet.AddPlateBottomSheetDialog
import com.talvario.ipragaz.ui.points.platebottomsheet.PlatesBottomSheetDialog
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSpendPointBinding
import privitra.PriviTraToStepTwoArgs as PriviTraDirections

@AndroidEntryPoint
class PriviTraFragment : HiltBaseFragment<FragmentSpendPointBinding, PriviTraVM>() {

    val viewModel: PriviTraVM by viewModels()

    override fun getViewModelClass() = viewModel
    /**
     * Stays uninitialized until a radio button is checked; the click handler reads it only after
     * checking isInitialized.
     */
    private lateinit var type: PointType
    /**
     * Both sheets are built once per fragment instance, each with an empty argument Bundle, and
     * reused on every click.
     */
    private val platesDialog =
        PlatesBottomSheetDialog().apply { arguments = Bundle() }
    private val addPlateDialog =
        AddPlateBottomSheetDialog().apply { arguments = Bundle() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSpendPointBinding {
        return FragmentSpendPointBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View) {
        // Throws if the binding is null at this point.
        val binding = binding!!
        trackScreen("Puan_Harca_Sayfasi")
        binding.toolbar.setTitleText("Puan Harca")
        setupToolbarBackButton()
        viewModel.spendPoints.observe(viewLifecycleOwner) { points ->
            with(binding) {
                // An empty list leaves the button, radio group and divider at their layout
                // visibility.
                if (points.isNotEmpty()) {
                    btnUse.visibility = View.VISIBLE
                    radioGroup.visibility = View.VISIBLE
                    view2.visibility = View.VISIBLE
                    try {
                        radioButton2.text = points[0].title
                        if (points[0].subtitle.orEmpty().isNotEmpty()) {
                            textView1.text = points[0].subtitle
                            textView1.visibility = View.VISIBLE

                        }
                        // With a single entry, indexing [1] throws here, so the first option stays
                        // filled and nothing below runs.
                        radioButton1.text = points[1].title
                        // The second option and its divider appear whenever the entry exists; its
                        // subtitle only when non-empty.
                        radioButton1.visibility = View.VISIBLE
                        view4.visibility = View.VISIBLE
                        if (points[1].subtitle.orEmpty().isNotEmpty()) {
                            textView2.text = points[1].subtitle
                            textView2.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // Ignored: the list may hold fewer than two options
                    }

                }
            }
        }
        with(binding) {
            radioGroup.setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    // radioButton1, which shows points[1], maps to IPRAGAZ_OTOGAZ; radioButton2,
                    // which shows points[0], maps to OTOGAZ; any other id leaves type unchanged.
                    radioButton1.id -> type = PointType.IPRAGAZ_OTOGAZ
                    radioButton2.id -> type = PointType.OTOGAZ
                }
            }
        }
        viewModel.user.observe(viewLifecycleOwner) { user ->
            with(binding) {
                // The listener is reattached on each user emission, so a click acts on the latest
                // user value.
                btnUse.setOnSafeClickListener {
                    if (!::type.isInitialized) return@setOnSafeClickListener
                    // A null user and a null or empty plates list both lead to the add-plate
                    // sheet.
                    if (user?.plates.isNullOrEmpty()) {
                        addPlateDialog.show(childFragmentManager, "tag")
                        // The callback is set after show and navigates with the chosen type and
                        // the value the sheet passes back.
                        addPlateDialog.setIsAddedPlate {
                            navigateWithFadeAnimation(
                                PriviTraDirections(type, it), null
                            )
                        }
                    } else {
                        platesDialog.show(childFragmentManager, "tag1")
                        // Here the selected plate's plateNumber is passed on instead of the whole
                        // plate.
                        platesDialog.setOnSelectPlateListener {
                            navigateWithFadeAnimation(
                                PriviTraDirections(type, it.plateNumber), null
                            )
                        }

                    }

                }
            }
        }
        // Only true pops the back stack; false or null leaves the screen open.
        viewModel.errorVisible.observe(viewLifecycleOwner) { isErrorVisible ->
            if (isErrorVisible == true) {
            findNavController().popBackStack()

            }
        }
        // Called last, so every observer is already in place when results arrive.
        viewModel.getSpendPoints()
    }

}
