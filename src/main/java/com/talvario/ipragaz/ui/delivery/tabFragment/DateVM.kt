/*
 * Adds nothing to BaseViewModel; DateFragment obtains it through viewModels().
 */
package com.talvario.ipragaz.ui.delivery.tabFragment

import base.BaseViewModel

class DateVM : BaseViewModel()
