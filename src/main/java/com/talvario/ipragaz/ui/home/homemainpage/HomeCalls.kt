/*
 * Forwards the home page's calls to the repositories. It also reads the application settings' tab
 * titles safely while the settings may still be null.
 */
package com.talvario.ipragaz.ui.home.homemainpage

import app.domain.model.ApplicationSetting
import app.model.User
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.UserRepository

// The home page's calls in the form it makes them, on the members that do the work.

/**
 * The view model's start hooks: the home page's screens (its CMS pages) and its tabs (the
 * application settings) are loaded by the view model's own init, so there is nothing more to start.
 */
fun getScreens(viewModel: HomeVM) {}

/**
 * Like getScreens, this does nothing: the view model's init already loads the tabs.
 */
fun getTabs(viewModel: HomeVM) {}

/**
 * A stream of the stored user, unlike getIntroScreen, which asks the server once.
 */
fun UserRepository.getUserDetail() = observeUser()

/**
 * Inverted flag: true means at least one notification is unread, when isReadAllNotification is
 * false.
 */
val User.unreadNotificationStatus: Boolean get() = !isReadAllNotification

suspend fun ApplicationRepositoryImpl.getScreens() = fetchApplicationData()

/**
 * The page's head: the signed-in user as the server now has them (name, address, notifications).
 */
suspend fun UserRepository.getIntroScreen() = getUser()

/**
 * The points the user has collected.
 */
suspend fun UserRepository.getCollectionPoints() = getPoint()

/**
 * The named argument id selects the repository's member, which takes the permission id under that
 * name.
 */
suspend fun SettingsRepositoryImpl.deleteConsent(idPermission: String) = deleteConsent(id = idPermission)

// The tab titles while the settings are not yet loaded: no title.
val ApplicationSetting?.atHomeTitleText: String get() = this?.atHomeTitleText.orEmpty()

/**
 * A null setting or a null title both give "", so the tab shows an empty title and never null.
 */
val ApplicationSetting?.atWayTitleText: String get() = this?.atWayTitleText.orEmpty()

val ApplicationSetting?.specialProductTitleText: String get() = this?.specialProductTitleText.orEmpty()

/**
 * The notification consent as the home page builds it: version, description, id, checked, name,
 * code, given.
 */
fun PermissionModel(
    version: Int?, description: String?, id: String?, isChecked: Boolean?, name: String?, code: String?, isConsentGiven: Boolean?,
) = com.talvario.ipragaz.features.user.domain.model.PermissionModel(
    description = description, id = id, isChecked = isChecked, name = name, version = version, code = code, isConsentGiven = isConsentGiven,
)
