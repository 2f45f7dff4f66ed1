/*
 * Shows a points history screen with a horizontal filter row, a vertical history list and a sort
 * bottom sheet. Filter taps and sort choices write a filter type or sort order into the view model
 * and then call loadHistories. The results come back through the histories LiveData observer,
 * which refills the history adapter. The observers registered in onViewCreated tie the view
 * model's filters, histories and sorts to the views through the view lifecycle owner.
 */
package com.talvario.ipragaz.ui.points.pointhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.hilt.HiltScreenFragment
import com.talvario.ipragaz.ui.points.sortbottomsheet.SortBottomSheet
import com.talvario.ipragaz.base.ui.BaseFragment.Companion as ScreenTracker
import com.talvario.ipragaz.ui.adapter.points.PointsAdapter
import databinding.FragmentPointHistoryBinding
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import ui.fragment.RecyclerLayouts.setVerticalLayout
import ui.filter.FilterAdapter
import com.talvario.ipragaz.features.products.model.Sort as SortOption

class PointHistoryFragment : HiltScreenFragment<FragmentPointHistoryBinding, PointHistoryVM>() {
    internal val viewModel: PointHistoryVM by viewModels()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val historyAdapter: PointsAdapter by lazy {
        PointsAdapter()
    }

    /**
     * Set only by the sorts observer; tapping the sort icon before the first emission does
     * nothing.
     */
    private lateinit var sorts: List<SortOption>

    private val filterAdapter: FilterAdapter by lazy {
        // On a tap, every filter in the current list is deselected, then the first one with a
        // matching title is selected. A title that is not found leaves all of them deselected.
        // Example: with titles [A, B, C], tapping B gives selections [false, true, false]. The
        // list is written back to mutableFilters before the reload.
        FilterAdapter { filter ->
            val mutableFilterList = viewModel.mutableFilters.value ?: emptyList()
            mutableFilterList.forEach {
                it.isSelected = false
            }
            val filterIndex = mutableFilterList.indexOfFirst { it.filterTitle == filter.filterTitle }
            if (filterIndex != -1) {
                mutableFilterList[filterIndex].isSelected = true
            }
            viewModel.mutableFilters.value = mutableFilterList
            // A null filterId becomes an empty filter type, so the reload still runs.
            viewModel.filterType = filter.filterId ?: ""
            viewModel.loadHistories()
        }
    }

    /**
     * Returns the fragment-scoped view model instance itself, not a class.
     */
    override fun getViewModelClass(): PointHistoryVM {
        return viewModel
    }

    override fun onViewCreated(view: View) {
        ScreenTracker.logScreenView("Puanlarim_Islem_Gecmisi_Sayfasi")
        // Both lists get their layouts before their adapters are attached.
        with(binding as FragmentPointHistoryBinding) {
            rvFilters.setHorizontalLayout()
            rvFilters.adapter = filterAdapter
            rvHistory.setVerticalLayout()
            rvHistory.adapter = historyAdapter
        }

        viewModel.filters.observe(viewLifecycleOwner) {
            // A null or empty filter list hides view5 and leaves the filter adapter unchanged.
            if (it.isNullOrEmpty())
                (binding as FragmentPointHistoryBinding).view5.visibility = View.GONE
            else {
                filterAdapter.setItems(it)
                filterAdapter.notifyDataSetChanged()
            }
        }

        viewModel.histories.observe(viewLifecycleOwner) {
            historyAdapter.setItems(it)
            historyAdapter.notifyDataSetChanged()
            // Show the empty state when the first group has no items
            if (it[DEFAULT_INDEX].items.isEmpty()) {
                (binding as FragmentPointHistoryBinding).tvEmpty.visibility = View.VISIBLE
            } else {
                (binding as FragmentPointHistoryBinding).tvEmpty.visibility = View.GONE
            }
        }

        viewModel.sorts.observe(viewLifecycleOwner) {
            // An empty sort list hides the sort icon, but it is still stored in sorts.
            if (it.isEmpty())
                (binding as FragmentPointHistoryBinding).ivSort.visibility = View.GONE
            sorts = it
        }

        (binding as FragmentPointHistoryBinding).ivSort.setOnClickListener {
            initDialog()
        }
    }

    private fun initDialog() {
        if (!::sorts.isInitialized) return
        // The sheet's callback stores the chosen sort value, or an empty string when it is null,
        // and reloads. The current filterType is kept, so sorting applies within the selected
        // filter.
        SortBottomSheet(sorts) {
            viewModel.sortOrder = it.sortValue ?: ""
            viewModel.loadHistories()
        }.show(childFragmentManager, "sort")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachParent: Boolean
    ): FragmentPointHistoryBinding {
        return FragmentPointHistoryBinding.inflate(inflater, group, attachParent)
    }
}
