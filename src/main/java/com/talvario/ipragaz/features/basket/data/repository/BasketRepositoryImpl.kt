/*
 * Exposes the stored basket as a stream of BasketSummary values: getBasket collects the DAO's
 * observed basket on the IO dispatcher and sends each row on, reduced to its id and product count.
 */
package com.talvario.ipragaz.features.basket.data.repository

import app.basket.BasketDao
import app.ui.intOrZero
import com.talvario.ipragaz.features.basket.domain.model.BasketSummary
import com.talvario.ipragaz.features.basket.domain.repository.BasketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class BasketRepositoryImpl(retrofit: Retrofit, private val basketDao: BasketDao) : BasketRepository {

    override fun getBasket(): Flow<BasketSummary> {
        return callbackFlow{
            withContext(Dispatchers.IO) {
                // collectLatest cancels handling of an older row when a newer one arrives, and
                // null rows are skipped, so nothing is emitted until a basket row exists.
                basketDao.observeBasket().collectLatest { data ->
                    data?.let {
                        trySend(
                            BasketSummary(
                                it.basketId.orEmpty(), it.basketProductsCount.intOrZero()
                            )
                        )
                    }
                }
            }
        }
    }

}
