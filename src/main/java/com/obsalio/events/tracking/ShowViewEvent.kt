/*
 * A tracking event that carries one view code under the JSON key ea, with a fixed event
 * identifier. code stays unset until setCode runs.
 */
package com.obsalio.events.tracking

import com.obsalio.ObsalioEvent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowViewEvent : ObsalioEvent() {
    @Expose
    @SerializedName("ea")
    private lateinit var code: String

    override fun eventCode(): String {
        return "n:shv"
    }

    fun setCode(code: String) {
        this.code = code
    }
}
