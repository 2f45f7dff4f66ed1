/*
 * Holds the coupons that Gson reads from a coupon fetch reply.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.data.NMCouponDetail

class ResponseFetchCoupons : ResponseBase() {
    /**
     * Stays null if the reply has no cps field; outside code can only read it.
     */
    @Expose
    @SerializedName("cps")
    var coupons: List<NMCouponDetail>? = null
        private set
}
