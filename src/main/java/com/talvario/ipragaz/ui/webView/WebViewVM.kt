/*
 * Empty view model that gives the web view fragment its BaseViewModel.
 */
package com.talvario.ipragaz.ui.webView

import base.BaseViewModel

class WebViewVM : BaseViewModel()
