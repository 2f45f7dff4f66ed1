package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Filled only by deserialization; the setters are private, so fields stay null unless present in
 * the JSON.
 */
internal class TrackedAction : BaseModel() {

    /**
     * Tells how that action is performed.
     */
    @Expose
    @SerializedName("at")
    var actionType: Int? = null
        private set
    /**
     * Tells which action is performed.
     */
    @Expose
    @SerializedName("pt")
    var path: String? = null
        private set
    /**
     * Tells where that action is performed.
     */
    @Expose
    @SerializedName("sc")
    var shortCode: String? = null
        private set
}
