/*
 * Hilt-injected view model for the welcome screen that holds a UXCamManager and adds no members.
 */
package com.talvario.ipragaz.ui.onboard.welcome

import com.talvario.ipragaz.managers.uxcam.UXCamManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseViewModel

@HiltViewModel
class WelcomeVM @Inject constructor(
    private val uxCamManager: UXCamManager
) :
    BaseViewModel()
