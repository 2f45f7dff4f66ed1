/*
 * Backs a product detail screen: it loads one product and, when that product has references,
 * fetches each referenced product and publishes them as one list. It also sends view_item
 * analytics to UXCam and Firebase, adds items to the basket, and updates or deletes favorites,
 * with each piece of work launched in viewModelScope. Results reach the UI through LiveData, and
 * failures go through BaseViewModel's showError. relatedProductBuffer is the state shared between
 * getProductDetail's nested fetches.
 */
package com.talvario.ipragaz.ui.productdetail

import adjust.AdjustManager
import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import com.talvario.ipragaz.features.favorites.data.repository.FavoritesRepositoryImpl
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.utility.addProduct
import com.talvario.ipragaz.utility.updateFavorite
import com.talvario.utility.mapResult
import com.talvario.utility.onResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.uxcam.UXCam
import app.ui.toErrorResult
import repository.FavoritesRepository
import kotlinx.coroutines.launch
import repository.ProductRepository
import com.talvario.ipragaz.utility.logEvent
import analytics.AnalyticsHelper as UserTabManager

class ProductVM(
    favoritesRepository: FavoritesRepositoryImpl,
    productRepository: ProductRepositoryImpl,
    private val basketManager: CartManager,
    private val adjustManager: AdjustManager,
    val userTabManager: UserTabManager,
    private val uxCamManager: UXCamManager,
) : BaseViewModel() {

    /**
     * The constructor receives concrete implementations, but they are stored under the repository
     * interface types, so the rest of the class only sees interface members.
     */
    private val productRepository: ProductRepository = productRepository

    private val favoritesRepository: FavoritesRepository = favoritesRepository

    private val productDetail: MutableLiveData<Product> = MutableLiveData()
    val productDetailObservable: LiveData<Product> = productDetail

    private val relatedProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val relatedProductsObservable: LiveData<List<Product>> = relatedProducts

    /**
     * Collects referenced products across the nested fetches in getProductDetail; it is only
     * published once its size matches the reference count.
     */
    private val relatedProductBuffer: ArrayList<Product> = arrayListOf()

    init {
        observeProductDetail(this)
        observeFavorites(this)
        relatedProductBuffer.clear()
    }

    /**
     * The same view_item event goes to UXCam, with the product serialized as JSON, and to
     * Firebase, with the product as a nested item bundle.
     */
    fun trackViewItem(
        price: String,
        product: Product
    ){
        val properties: MutableMap<String,String> = HashMap()
        properties.put("label","Ürün detay sayfası")
        properties.put("currency","TRY")
        properties.put("value",price)
        properties.put("items", Gson().toJson(product))
        UXCam.logEvent("view_item",properties)

        val productDetailBundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.productName)
            putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
            // Price text in Turkish format (e.g. "1.234,56₺") turned into a Double
            val priceDouble = price.replace("₺", "").replace(".", "").replace(",", ".").toDoubleOrNull()
            // If the price text does not parse, PRICE is left out of the item bundle instead of
            // failing.
            priceDouble?.let {
                putDouble(FirebaseAnalytics.Param.PRICE, it)
            }
        }

        val bundle = bundleOf(
            "label" to "Ürün detay sayfası",
            "currency" to "TRY"
        ).apply {
            // This is the same conversion as for PRICE: "1.234,56₺" becomes "1.234,56", then
            // "1234,56", then "1234.56", which gives 1234.56.
            val value = price.replace("₺", "").replace(".", "").replace(",", ".").toDoubleOrNull()
            value?.let {
                putDouble("value", it)
            }
            // items holds a one-element array containing the item bundle built above.
            putParcelableArray("items", arrayOf(productDetailBundle))
        }

        FirebaseAnalyticsHolder.getInstance().logEvent(bundle, "view_item")
    }

    fun addBasket(
        item: Product,
        selectedVariant: Int,
        fragment: Fragment
    ) {
        viewModelScope.launch {
            // Delegates to the shared addProduct helper; running it in viewModelScope ties the
            // work to this ViewModel's lifecycle.
            addProduct(
                item = item,
                selectedVariant = selectedVariant,
                basketManager = basketManager,
                fragment = fragment,
                adjustManager = adjustManager,
                uxCamManager = uxCamManager,
                userTabManager = null
            )
        }
    }

    fun deleteProductFavorite(productId: String) {
        viewModelScope.launch {

            // A successful result is discarded; only a failure reaches the UI, through showError.
            favoritesRepository.deleteFavorite(
                productId = productId
            ).mapResult {

            }.onResult(onError = { throwable ->
                showError(throwable.toErrorResult())
            })
        }
    }

    fun getProductDetail(productId: String) {
        viewModelScope.launch {
            showLoading()
            // showLoading runs before the request, and hideLoading runs on both the success path
            // and the error path.
            productRepository.getProductDetail(productId).mapResult { detail ->
                hideLoading()
                if (detail.productReferences.isNullOrEmpty()) {
                    hideLoading()
                    productDetail.postValue(detail)
                } else {
                    productDetail.postValue(detail)
                    // Cleared before each load so that related products from an earlier call are
                    // not mixed into this product's list.
                    relatedProductBuffer.clear()
                    // map is used only for its side effects: each reference starts its own detail
                    // fetch, and results are appended in the order they succeed.
                    detail.productReferences?.map {
                        productRepository.getProductDetail(it.productId).mapResult {
                            relatedProductBuffer.addAll(listOf(it))

                            // Example: with 3 references, the list is posted when the third
                            // success arrives. If any fetch fails, the size never reaches 3 and
                            // nothing is posted. A copy is posted so that a later clear does not
                            // change the observed list.
                            if (detail.productReferences.size == relatedProductBuffer.size)
                                relatedProducts.postValue(ArrayList(relatedProductBuffer))
                        }.onResult(onError = { throwable ->
                            hideLoading()
                            showError(throwable.toErrorResult())
                        })
                    }
                }
            }.onResult(onError = { throwable ->
                hideLoading()
                showError(throwable.toErrorResult())
            })
        }
    }

    fun updateProductFavorite(
        onFinish: () -> Unit?,
        productId: String,
        isFavorite: Boolean
    ) {
        viewModelScope.launch {
            // Delegates to the shared updateFavorite helper, passing onFinish through unchanged.
            updateFavorite(
                favoritesRepository = favoritesRepository,
                productId = productId,
                isFavorite = isFavorite,
                onFinish = onFinish
            )
        }
    }
}
