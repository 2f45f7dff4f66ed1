/*
 * Loads a benefit by code from the application repository, showing loading while the request runs
 * and then either publishing the model to the observed LiveData or reporting the failure as an
 * error.
 */
package com.talvario.ipragaz.ui.howtotakebenefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import app.ui.toErrorResult as convertToError
import kotlinx.coroutines.launch
import com.talvario.ipragaz.features.application.domain.model.BenefitModel as Benefit
import base.BaseViewModel

class HowToTakeBenefitVM(
    private val respository: ApplicationRepositoryImpl,
) : BaseViewModel() {


    private val mutableBenefit = MutableLiveData<Benefit>()
    val benefit: LiveData<Benefit> = mutableBenefit

    init {
    }

    fun getBenefit(benefitCode: String) {
        // Each call starts a new coroutine on viewModelScope, so it is cancelled when the view
        // model is cleared; loading is hidden in both outcomes.
        viewModelScope.launch {
            showLoading()
            respository.getBenefit(benefitCode).onSuccess {
                hideLoading()
                mutableBenefit.value = it
            }.onFailure {
                hideLoading()
                showError(it.convertToError())
            }
        }
    }

}
