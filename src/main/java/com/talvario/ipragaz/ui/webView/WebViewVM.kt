package com.talvario.ipragaz.ui.webView

import base.BaseViewModel

class WebViewVM : BaseViewModel() {

    /**
     * Starts state observation and event registration as soon as the instance is created.
     */
    init {
        observeState()
        registerEvents()
    }

}
