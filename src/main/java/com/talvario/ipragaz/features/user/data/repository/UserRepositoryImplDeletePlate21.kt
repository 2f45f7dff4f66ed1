/*
 * Deletes the car with the given plate number through the shop API.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi

suspend fun deletePlate21(shopApi: ShopApi, plateNumber: String) {
    shopApi.deleteCar(plateNumber)
}
