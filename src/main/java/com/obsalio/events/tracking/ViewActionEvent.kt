/*
 * Records an action on a view. setActionType stores only the enum's integer value under ed, and
 * setCode stores the code under ea. actionType stays null until it is set.
 */
package com.obsalio.events.tracking

import com.obsalio.ObsalioEvent

import i8.a_2
import i8.c_2

class ViewActionEvent : ObsalioEvent() {
    @a_2
    @c_2("ed")
    private var actionType: Int? = null

    @a_2
    @c_2("ea")
    private lateinit var code: String

    override fun eventCode(): String {
        return "n:va"
    }

    fun setActionType(actionType: ViewActionType) {
        this.actionType = actionType.value
    }

    fun setCode(code: String) {
        this.code = code
    }
}
