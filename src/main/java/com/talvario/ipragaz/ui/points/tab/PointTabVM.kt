/*
 * Empty Hilt view model backing PointTabFragment; it holds no state.
 */
package com.talvario.ipragaz.ui.points.tab

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PointTabVM @Inject constructor(): BaseViewModel() {

}
