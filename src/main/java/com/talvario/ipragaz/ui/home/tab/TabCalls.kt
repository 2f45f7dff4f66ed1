/*
 * Forwards the tab host view model's calls to the repositories. It also logs screens by the view
 * model's simple class name.
 */
package com.talvario.ipragaz.ui.home.tab

import app.domain.ApplicationRepository
import base.BaseViewModel
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.uxcam.UXCam

// The tab host view model's calls in the form it makes them, on the members that do the work.

fun ApplicationRepository.getApplicationSetting() = getApplicationSettings()

/**
 * The consents the user has still to give.
 */
suspend fun UserRepository.getAgreements() = checkConsents()

/**
 * Sends the user's approval of the consents.
 */
suspend fun UserRepository.approveConsent(request: ApproveConsentRequest) = approveConsents(request)

/**
 * Declining the agreements signs the user out, as on the profile page.
 */
suspend fun ApplicationRepositoryImpl.declineAgreement() = clearData()

/**
 * The screen a view model serves, logged as a screen view and as an event of the screen recorder.
 */
fun logScreen(viewModel: BaseViewModel) = BaseFragment.logScreenView(viewModel.javaClass.simpleName)

/**
 * Logs a UXCam event named "screen" with the same class name that logScreen uses, so both records
 * carry one name.
 */
fun logScreenDetail(viewModel: BaseViewModel) = UXCam.logEvent("screen", mapOf("name" to viewModel.javaClass.simpleName))
