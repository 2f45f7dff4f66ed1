/*
 * Holds products, sort options and filters. Each list defaults to empty, but its nullable type
 * still permits an explicit null.
 */
package app.home.model

import app.sort.SortModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.model.Filter

data class PlpModel(
    val product: List<Product>? = emptyList(),
    val sortModels: List<SortModel>? = emptyList(),
    val filtersModels: List<Filter>? = emptyList()
)
