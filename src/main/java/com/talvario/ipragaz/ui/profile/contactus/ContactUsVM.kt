/*
 * Loads the contact-us text, mirrors the signed-in user's profile and submits the contact form,
 * reporting each outcome through LiveData. On creation it starts collecting the user stream,
 * pushing the user and, when present, their city and county into the same holders that the form's
 * own picks write to. getMessage and postContactUs each launch one repository call in
 * viewModelScope. Failures go to showError, a successful post sets sent to true, and validation
 * errors from a post land in pins.
 */
package com.talvario.ipragaz.ui.profile.contactus

import androidx.lifecycle.MutableLiveData as A_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import base.BaseViewModel
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.ContactUsRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.Subject
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.City as CityRequest
import com.talvario.ipragaz.features.contactUs.data.remote.model.request.County as CountyRequest
import com.talvario.ipragaz.features.user.domain.model.EntryModel
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess as onSuccessSuspend
import account.UserProfileUseCase as UserDataSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.listeners.PinItem
import repository.ContactUsRepository
import app.model.User as UserInfo
import utils.toRequestKeys

class ContactUsVM(
    private val repository: ContactUsRepository,
    private val userDataSource: UserDataSource,
) : BaseViewModel() {

    private val mutableMessages = A_2<List<EntryModel>>()
    val messages = mutableMessages

    private val mutableCity = A_2<City>()
    val city = mutableCity

    private val mutableCounty = A_2<County>()
    val county = mutableCounty

    private val mutableUser = A_2<UserInfo>()
    val user = mutableUser

    private val mutableSent = A_2<Boolean>()
    val sent = mutableSent

    private val mutablePins = A_2<List<PinItem>>()
    val pins = mutablePins

    // The form reads these under the names it was written with: a picked city or county is set
    // where the user's own is, and the form hears both.
    val selectCity get() = mutableCity
    val setCityId: LiveData<City> get() = city
    val selectCounty get() = mutableCounty
    val setCountyId: LiveData<County> get() = county
    /**
     * These getters return the same holder objects as the public fields above, only typed as
     * read-only LiveData.
     */
    val message: LiveData<List<EntryModel>> get() = messages
    val validationErrors: LiveData<List<PinItem>> get() = pins
    val isSuccess: LiveData<Boolean> get() = sent

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous block when a newer user arrives, but this block
            // never suspends, so each emission is applied in full.
            userDataSource.observeUser().collectLatest { itUser ->
                mutableUser.i(itUser)
                // City and county are seeded from the user profile whenever it changes and
                // has them set, overwriting any earlier value.
                itUser.city?.let { mutableCity.i(it) }
                // A profile without a county keeps whatever county was last picked or seeded.
                itUser.county?.let { mutableCounty.i(it) }
            }
        }
    }

    fun getMessage(url: String) {
        viewModelScope.launch {
            // The url is turned into request keys, and on success the received entries replace the
            // whole message list.
            repository.getContactUsMessage(DynamicTextRequest(url.toRequestKeys()))
                .onSuccessSuspend {
                    mutableMessages.i(it)
                }
                .onFailure {
                    showError(it.toErrorResult())
                }
        }
    }

    /**
     * The method checks none of its arguments and wraps each string as it is; the city and county
     * strings here are separate from the City and County held in LiveData.
     */
    fun postContactUs(
        city: String,
        county: String,
        name: String,
        mail: String,
        phone: String,
        text: String,
        subject: String,
    ) {
        viewModelScope.launch {
            repository.postContactUs(
                contactUsRequest = ContactUsRequest(
                    city = CityRequest(city),
                    county = CountyRequest(county),
                    name = name,
                    email = mail,
                    phoneNumber = phone,
                    message = text,
                    subject = Subject(subject)
                )
            )
                .onSuccessSuspend {
                    // Only a success writes sent, so a later failed post does not set it back to
                    // false.
                    mutableSent.i(true)
                }
                .also { result ->
                    // Both handlers run on the same result.
                    result.onFailure {
                        showError(it.toErrorResult())
                    }
                    result.forwardValidationErrors {
                        mutablePins.i(it)
                    }
                }
        }
    }
}

/**
 * LiveData's setValue under the minified name the view model calls it by.
 */
private fun <T> A_2<T>.i(value: T?) {
    // LiveData's setValue must run on the main thread; every call here comes from viewModelScope,
    // whose default dispatcher is the main one.
    this.value = value
}
