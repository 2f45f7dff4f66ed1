/*
 * An empty view model for the info sheet, adding nothing to BaseViewModel.
 */
package com.talvario.ipragaz.ui.dialog.info

import base.BaseViewModel

class InfoVM : BaseViewModel() {
}
