/*
 * Loads two category trees from the product repository when the view model is created. Each
 * category's subcategories become tab items, one ProductsFragment per subcategory id, published
 * through two separate LiveData streams. Both loads start from init as independent coroutines in
 * viewModelScope. A failed load goes to showError and leaves its LiveData unchanged. The get
 * methods are public and can be called again, each success replacing the previous list.
 */
package com.talvario.ipragaz.ui.home.products.producttab

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.category.CategoryModel
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.ui.home.products.ProductsFragment
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.toErrorResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.AnalyticsHelper
import repository.ProductRepository
import model.TabItem

@HiltViewModel
class ProductTabVM @Inject constructor(val userTabManager: AnalyticsHelper, productRepository: ProductRepositoryImpl): BaseViewModel(){

    /**
     * Held under the ProductRepository interface type; only getCategory is used through it.
     */
    private val productRepository: ProductRepository = productRepository

    // Created together with the view model but never read
    private val singleLiveEvent = SingleLiveData<Any>()

    private val _atHomeTabsLiveData = MutableLiveData<List<TabItem>>()
    /**
     * Same object as the private backing field, typed as MutableLiveData.
     */
    val atHomeTabs: MutableLiveData<List<TabItem>> = _atHomeTabsLiveData

    private val _specialTabsLiveData = MutableLiveData<List<TabItem>>()
    val specialTabs: MutableLiveData<List<TabItem>> = _specialTabsLiveData
    init {
        getAtHomeTabs()
        getSpecialProductsTabs()
    }

    /**
     * Requests category "1000"; on success its subcategories become atHomeTabs, and on failure the
     * error is converted with toErrorResult and passed to showError.
     */
    fun getAtHomeTabs(){
        viewModelScope.launch {
            productRepository.getCategory("1000").onSuccess { data ->
                showAtHomeTabs(data)
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    private fun showAtHomeTabs(data: CategoryModel) {
        if(data.subcategories.isNotEmpty()) {
            Log.e("DENEME", "veri var")
            // Each subcategory gives one tab titled with its name, holding a new ProductsFragment
            // for its id, so three subcategories give three tabs in the same order.
            val tabList = data.subcategories.map {  d-> TabItem(title = d.name, fragment = ProductsFragment(d.id)) }
            _atHomeTabsLiveData.value = tabList
        }else{
            Log.e("DENEME", "veri yok")
            // An empty list is still set, so observers receive a value for this load instead of
            // keeping the old one.
            _atHomeTabsLiveData.value = emptyList<TabItem>()
        }
    }

    /**
     * Same flow as getAtHomeTabs, but for category "2000", feeding specialTabs.
     */
    fun getSpecialProductsTabs(){
        viewModelScope.launch {
            productRepository.getCategory("2000").onSuccess { data ->
                showSpecialProductsTabs(data)
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    private fun showSpecialProductsTabs(data: CategoryModel) {
        if(data.subcategories.isNotEmpty()) {
            Log.e("DENEME", "veri var")
            val tabList = data.subcategories.map {  d-> TabItem(title = d.name, fragment = ProductsFragment(d.id)) }
            _specialTabsLiveData.value = tabList
        }else{
            Log.e("DENEME", "veri yok")
            _specialTabsLiveData.value = emptyList<TabItem>()
        }
    }
}
