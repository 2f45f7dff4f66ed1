/*
 * Records an action on a path. setActionType keeps only ViewActionType.value under ed, and setPath
 * fills eb. eventCode always returns the same fixed identifier.
 */
package com.obsalio.events.tracking

import com.obsalio.ObsalioEvent

import i8.a_2
import i8.c_2

class ViewActionTestEvent : ObsalioEvent() {
    @a_2
    @c_2("ed")
    private var actionType: Int? = null

    @a_2
    @c_2("eb")
    private lateinit var path: String

    override fun eventCode(): String {
        return "n:vat"
    }

    fun setActionType(actionType: ViewActionType) {
        this.actionType = actionType.value
    }

    fun setPath(path: String) {
        this.path = path
    }
}
