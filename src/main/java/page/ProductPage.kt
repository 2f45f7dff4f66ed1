package page

import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.ipragaz.features.products.model.Sort

/**
 * One page of a product search with the sort orders and filters served beside it.
 */
data class ProductPage(
    val products: List<Product>,
    val sortOptions: List<Sort>,
    val filters: List<Filter>,
)
