/*
 * Shows a bottom sheet that lists the stations passed in its arguments and hands the tapped one to
 * a callback the caller sets. newInstance packs the station list and a position into the
 * arguments, and the lazy fields read them back. onViewCreated feeds the list to the adapter and
 * refreshes the row at that position. A tap calls onSelectDealer and then dismisses the sheet.
 */
package com.talvario.ipragaz.ui.delivery.dealersdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ListPageBinding
import app.ui.intOrZero
import adapters.StationAdapter
import ui.fragment.RecyclerLayouts.setVerticalLayout
import com.talvario.ipragaz.utility.expand
import base.BaseBottomSheetDialog
import com.talvario.ipragaz.features.stations.domain.model.Station

class DealerBottomSheetDialog : BaseBottomSheetDialog() {

    private lateinit var binding: ListPageBinding
    private val viewModel: DealerBottomSheetVM by viewModels()

    /**
     * The sheet has no generated DI base of its own: its view model comes from the activity's
     * factory, which builds every view model of the app.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    companion object {
        const val DEALER_DIALOG_ARGS = "DEALER_DIALOG_ARGS"
        const val DEALER_DIALOG_POSITION = "DEALER_DIALOG_POSITION"

        fun newInstance(dealer: ArrayList<Station>?, position: Int?) =
            DealerBottomSheetDialog()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(DEALER_DIALOG_ARGS, dealer)
                        putInt(DEALER_DIALOG_POSITION, position.intOrZero())
                    }
                }
    }

    private val adapter by lazy {
        StationAdapter {
            // The adapter's argument is forced to non-null, so a null station throws before the
            // sheet is dismissed.
            onSelectDealer(it!!)
            dismiss()
        }
    }

    private val dealer by lazy { arguments?.getParcelableArrayList<Station>(DEALER_DIALOG_ARGS) }
    /**
     * getInt yields 0 when the key is absent, so this value is null only when the sheet has no
     * arguments.
     */
    private val position by lazy { arguments?.getInt(DEALER_DIALOG_POSITION) }

    /**
     * Defaults to a no-op; a dialog that the system recreates closes, since this is not set again.
     */
    var onSelectDealer: (Station) -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ListPageBinding.inflate(inflater).also {
        this.binding = it
        expand()
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }.root

    override fun onViewCreated(view: View) {
        viewModel.getAddress()

        adapter.submitList(dealer)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setVerticalLayout()

        // Rebinds only the row at the stored position, after the list has been handed to the
        // adapter.
        position?.let { adapter.notifyItemChanged(it) }
    }
}
