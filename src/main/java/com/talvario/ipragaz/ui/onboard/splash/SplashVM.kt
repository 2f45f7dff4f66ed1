/*
 * Loads the app start navigator once, as soon as the view model is created, and exposes the
 * outcome through three LiveData streams that the splash observes. On success, it checks canSee
 * every 300 ms and publishes the result only once the flag is true, so the end of the splash
 * animation gates navigation. Network connection failures and all other failures go to separate
 * streams.
 */
package com.talvario.ipragaz.ui.onboard.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.application.domain.model.AppStartNavigator
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.ApplicationRepositoryWrapper
import base.BaseViewModel

class SplashVM(
    private val repository: ApplicationRepositoryWrapper
) : BaseViewModel() {

    private val errorLiveData = MutableLiveData<ApplixusThrowable>()
    private val navigatorLiveData = MutableLiveData<AppStartNavigator>()
    private val networkErrorLiveData = MutableLiveData<ApplixusThrowable>()

    val error: MutableLiveData<ApplixusThrowable> = errorLiveData
    val navigator: MutableLiveData<AppStartNavigator> = navigatorLiveData
    val networkError: MutableLiveData<ApplixusThrowable> = networkErrorLiveData


    /**
     * Written by the activity when the animation ends and read by the polling loop in init.
     */
    var canSee: Boolean = false
    init {
        lifecycleScope = viewModelScope
        viewModelScope.launch {
            repository.repository
                .getAppStartNavigator()
                .onSuccess {
                    // Animasyon bitene kadar 300 ms aralıklarla bekle
                    do {
                        delay(300)
                    } while (!canSee)
                    navigatorLiveData.setValue(it)
                }
                .onFailure {
                    when(it) {
                        is ApplixusThrowable.NetworkConnectError -> networkErrorLiveData.setValue(it)
                        else -> errorLiveData.setValue(it)
                    }
                }
        }
    }

}
