/*
 * Shows Sort options in a bottom sheet and passes the tapped one to a callback. newInstance stores
 * the title and a copy of the list in the fragment arguments. The callback lives only in memory
 * and is set through setOnSortClickListener, which the SortBottomSheet helper calls right after
 * creating the instance. When the view is created, the adapter is filled from the arguments.
 */
package com.talvario.ipragaz.ui.points.sortbottomsheet

import adapters.SortAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvario.ipragaz.features.products.model.Sort
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvario.ipragaz.utility.expand
import app.ui.binding.SortBottomSheetBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout

class SortBottomSheetDialog: BottomSheetDialogFragment() {
    companion object {
        const val SORT_DIALOG_ARGS = "SORT_DIALOG_ARGS"
        const val SORT_DIALOG_TITLE_ARGS = "SORT_DIALOG_TITLE_ARGS"

        fun newInstance(list: List<Sort>) = SortBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString(SORT_DIALOG_TITLE_ARGS, "Sırala")
                // ArrayList implements Serializable, which a plain List is not guaranteed to, so
                // the list is copied before putSerializable.
                putSerializable(SORT_DIALOG_ARGS, ArrayList(list))
            }
        }
    }

    private lateinit var binding: SortBottomSheetBinding
    /**
     * Read once on first use; the cast assumes the arguments were built by newInstance.
     */
    private val sorts by lazy { arguments?.getSerializable(SORT_DIALOG_ARGS) as List<Sort> }
    private val title by lazy { arguments?.getString(SORT_DIALOG_TITLE_ARGS) }
    /**
     * The default does nothing, so a tap made before a listener is set only closes the sheet.
     */
    private var onClickSort: ((Sort) -> Unit) = { l -> }
    private val adapter by lazy { SortAdapter { item ->
        onClickSort.invoke(item)
        // Dismissal comes after the callback, so the listener receives the pick before the sheet
        // closes.
        dismiss()
    } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SortBottomSheetBinding.inflate(inflater)
        expand()
        return binding.root
    }

    fun setOnSortClickListener(listener: (Sort) -> Unit) {
        onClickSort = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding.run {
            tvTitle.text = title
            rvSort.setVerticalLayout()
            rvSort.adapter = adapter
            adapter.setItems(sorts)
            adapter.notifyDataSetChanged()
        }
    }
}

/**
 * A sort sheet over these orders that hands the picked one to onClickSort.
 */
fun SortBottomSheet(list: List<Sort>, onClickSort: (Sort) -> Unit) =
    SortBottomSheetDialog.newInstance(list).apply { setOnSortClickListener(onClickSort) }
