/*
 * Fetches point transaction history for the current filterType and sortOrder and publishes the
 * result, sort options and filter options through LiveData. Callers change those two fields and
 * then call getHistories or loadHistories to refetch. Each load rebuilds the sort list so its
 * selected flag follows sortOrder, but the filter list is seeded only on the first successful
 * load.
 */
package com.talvario.ipragaz.ui.points.pointhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.ipragaz.features.products.model.Sort
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import app.ui.toErrorResult
import history.PointHistoryItem
import kotlinx.coroutines.launch

class PointHistoryVM(
    val repository: CartManager
) : BaseViewModel() {
    val mutableFilters = MutableLiveData<List<Filter>>()
    val filters: MutableLiveData<List<Filter>> = mutableFilters
    val mutableHistories = MutableLiveData<List<PointHistoryItem>>()
    val histories: MutableLiveData<List<PointHistoryItem>> = mutableHistories
    val mutableSorts = MutableLiveData<List<Sort>>()
    val sorts: MutableLiveData<List<Sort>> = mutableSorts

    /**
     * An empty value, or anything other than "asc", is shown as newest-first, so the "desc" Sort
     * is the one marked selected.
     */
    var sortOrder = ""
    /**
     * An empty value corresponds to the "Tümü" filter, which is the one created selected.
     */
    var filterType = ""
    val loadedHistories = arrayListOf<PointHistoryItem>()

    init {
        getHistories()

        mutableSorts.value = listOf(
            Sort("desc", "Yeniden Eskiye", true),
            Sort("asc", "Eskiden Yeniye", false)
        )
    }

    fun getHistories() {
        // Every load replaces the previously loaded histories
        val reload = true
        viewModelScope.launch {
            showLoading()

            // Example: sortOrder "asc" marks the second Sort selected, while "" or "desc" marks
            // the first.
            mutableSorts.value = if (sortOrder == "asc")
                listOf(
                    Sort("desc", "Yeniden Eskiye", false),
                    Sort("asc", "Eskiden Yeniye", true)
                )
                else listOf(
                    Sort("desc", "Yeniden Eskiye", true),
                    Sort("asc", "Eskiden Yeniye", false)
                )

            repository.getTransactionHistory(filterType, sortOrder)
                .onSuccess { history ->
                    if (mutableFilters.value.orEmpty().isEmpty())
                        mutableFilters.value = listOf(
                            Filter("", "Tümü", true),
            Filter("Kullanim", "Harcamalarım", false),
            Filter("Kazanim", "İşlemlerim", false)
        )

                    // reload is always true here, so each success drops the earlier items before
                    // adding the new result.
                    if (reload) loadedHistories.clear()
                    loadedHistories.addAll(listOf(history))
                    mutableHistories.value = loadedHistories
                    hideLoading()
                }
                .onFailure {
                    // Loading is hidden on the failure path as well, before the error is shown.
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun loadHistories() = getHistories()
}
