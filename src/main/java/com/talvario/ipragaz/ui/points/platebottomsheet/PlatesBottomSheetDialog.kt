/*
 * Shows the plates of the user held in the activity-scoped PlateVM as a vertical list in a bottom
 * sheet and passes the picked plate to a listener the caller sets. The list is refilled each time
 * the user data changes while the view exists.
 */
package com.talvario.ipragaz.ui.points.platebottomsheet

import app.plate.ui.PlateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.utility.expand
import app.ui.binding.ListScreenBinding
import app.model.Plate as PlateItem
import ui.fragment.RecyclerLayouts.setVerticalLayout

class PlatesBottomSheetDialog : BaseBottomSheetDialog() {

    companion object

    private lateinit var binding: ListScreenBinding
    /**
     * Scoped to the host activity, so the sheet reads the same user data as its host.
     */
    private val viewModel: PlateVM by activityViewModels()

    /**
     * The no-op default means a pick made before a listener is set is dropped.
     */
    private var onSelectPlate: (PlateItem) -> Unit = {}

    // Picking a plate closes the sheet and hands the plate to the listener.
    private val adapter by lazy {
        PlateAdapter {
            dismiss()
            onSelectPlate(it)
        }
    }

    fun setOnSelectPlateListener(listener: (PlateItem) -> Unit) {
        onSelectPlate = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // A user with null plates shows an empty list, and updates stop once the view is
        // destroyed.
        viewModel.user.observe(viewLifecycleOwner) { user -> adapter.submitList(user.plates ?: emptyList()) }

        binding.rvPlates.adapter = adapter
        setVerticalLayout(binding.rvPlates)
    }

}
