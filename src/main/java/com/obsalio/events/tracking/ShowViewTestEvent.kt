package com.obsalio.events.tracking

import com.obsalio.ObsalioEvent

import i8.a_2
import i8.c_2

class ShowViewTestEvent : ObsalioEvent() {
    @a_2
    @c_2("eb")
    private lateinit var path: String

    override fun eventCode(): String {
        return "n:shvt"
    }

    fun setPath(path: String) {
        this.path = path
    }
}
