package com.talvario.ipragaz.base

import viewmodel.BaseViewModel

/**
 * Loading and dialog state are set up before initialize() runs, so whatever it starts finds them
 * ready.
 */
class MainActivityViewModel : BaseViewModel() {

    init {
        initLoading(this)
        initDialog(this)
        initialize()
    }
}
