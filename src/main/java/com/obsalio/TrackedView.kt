package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class can be used for tracking views of users in your app.
 */

internal class TrackedView : BaseModel() {

    /**
     * Tells which view is opened.
     */
    @Expose
    @SerializedName("pt")
    var path: String? = null
        private set

    /**
     * Tells where that view is opened.
     */
    @Expose
    @SerializedName("sc")
    var shortCode: String? = null
        private set
}
