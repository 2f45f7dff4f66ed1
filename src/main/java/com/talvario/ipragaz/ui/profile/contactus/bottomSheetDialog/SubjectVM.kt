/*
 * Loads the contact-us subjects once, when the view model is created, and exposes them as
 * read-only LiveData; a failed load goes to showError instead.
 */
package com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.contactUs.data.repository.ContactUsRepositoryImpl
import com.talvario.ipragaz.features.user.domain.model.SubjectModel
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import app.ui.toErrorResult
import kotlinx.coroutines.launch

class SubjectVM(private val repository: ContactUsRepositoryImpl): BaseViewModel() {

    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()
    val subjects: LiveData<List<SubjectModel>> = mutableSubjects

    init {
        // Runs in viewModelScope, so clearing the view model cancels the request; subjects stays
        // empty until it succeeds.
        viewModelScope.launch {
            repository.getSubjects()
                .onSuccess { mutableSubjects.value = it }
                .onFailure { showError(it.toErrorResult()) }
        }
    }

}
