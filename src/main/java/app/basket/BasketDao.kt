/*
 * Offers the single basket row as a one-off read, a nullable read, or a flow that can emit null
 * while no row exists.
 */
package app.basket

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import kotlinx.coroutines.flow.Flow

/**
 * The basket table holds one row, the current cart.
 */
interface BasketDao {
    /**
     * Declares a non-null result, unlike getBasketWithSignal.
     */
    suspend fun getBasket(): BasketEntity
    suspend fun insertBasket(basket: BasketEntity)
    fun observeBasket(): Flow<BasketEntity?>
    suspend fun getBasketWithSignal(): BasketEntity?
    suspend fun clearBasket()

    // The row is upserted whichever name the repositories save it by.
    suspend fun insert(basket: BasketEntity) = insertBasket(basket)
    suspend fun updateBasket(basket: BasketEntity) = insertBasket(basket)
}
