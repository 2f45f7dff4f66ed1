package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Provides a common and generic way for set the email subscribe.
 */
internal class RequestEmailOptInSet(
    @Expose
    @SerializedName("allowed")
    var allowed: Boolean
) : RequestBase(10, true) {

    /**
     * Path declares the path which will be used in http request URL.
     *
     * @return a string represents path
     */
    override fun path(): String {
        // Opting in or out only sets a flag on the user; the response is parsed as a category
        // opt-in list.
        return "/user/setEmailSubscribeSdk"
    }

    override fun getResponseClass(): Class<out ResponseBase?> {
        return ResponseCategoryOptInList::class.java
    }

}
