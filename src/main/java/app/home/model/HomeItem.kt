/*
 * A sealed set of section types for slider, brand, outside-app and product lists. Each one passes
 * its priority up as the position that getPosition returns.
 */
package app.home.model

import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel

/**
 * Because the class is sealed, a when over HomeItem can cover all four subclasses without an else
 * branch.
 */
sealed class HomeItem(private val position: Int) {
    open fun getPosition(): Int = position

    data class SliderItem(
        val priority: Int,
        val sliderModels: List<SliderModel>
    ) : HomeItem(priority)

    data class BrandItem(
        val priority: Int,
        val title: String,
        val brands: List<Brand>
    ) : HomeItem(priority)

    data class OutSideApp(
        val priority: Int,
        val title: String,
        val apps: List<OutSideAppModel>
    ) : HomeItem(priority)

    data class ProductItem(
        val priority: Int,
        val title: String,
        val products: List<Product>
    ) : HomeItem(priority)
}
