/*
 * Builder-style directions: screenType starts as ProductList, and setScreenType returns the same
 * object so calls can be chained. Each read of arguments packs the current screenType as a
 * Parcelable, so a value set after a read still shows up in later reads.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType

/**
 * From a campaign's detail to the product list, showing what the screen type holds (the
 * campaign's products).
 */
class ProductListArgs : NavDirections {
    private var screenType: ProductScreenType = ProductScreenType.ProductList

    fun setScreenType(screenType: ProductScreenType) = apply { this.screenType = screenType }

    override val actionId: Int = R.id.action_privilegeDetailFragment_to_productListFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("screenType", screenType) }
}
