/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.talvario.ipragaz.ui.orderdetail.ordercanceledorder

import base.BaseViewModel

class OrderCanceledBottomSheetVM : BaseViewModel() {}
