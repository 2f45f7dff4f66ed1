/*
 * Builds a coupon fetch call for one page; Gson sends page and max as JSON, and the reply is read
 * as ResponseFetchCoupons.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class RequestFetchCoupons(
    @Expose
    @SerializedName("page")
    val page: Int,
    @Expose
    @SerializedName("max")
    val max: Int
) : RequestBase() {

    override fun path(): String {
        return "/coupon/fetch"
    }

    override fun getResponseClass(): Class<out ResponseBase?> {
        return ResponseFetchCoupons::class.java
    }
}
