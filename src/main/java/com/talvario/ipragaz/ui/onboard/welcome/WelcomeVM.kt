package com.talvario.ipragaz.ui.onboard.welcome

import com.talvario.ipragaz.managers.uxcam.UXCamManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewmodel.BaseViewModel

/**
 * Hilt supplies the UXCamManager when the view model is created through viewModels().
 */
@HiltViewModel
class WelcomeVM @Inject constructor(
    private val uxCamManager: UXCamManager
) :
    BaseViewModel() {

    init {
        // Registers this instance with the base view model as soon as it is constructed.
        registerViewModel(this)
    }
}
