/*
 * Models the three start-up destinations as a sealed Parcelable hierarchy, so a choice can be
 * passed inside a Bundle and matched exhaustively in a when.
 */
package com.talvario.ipragaz.features.application.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppStartNavigator : Parcelable {
    @Parcelize
    data object LocationScreenNavigate : AppStartNavigator()

    @Parcelize
    data object HomeScreenNavigate : AppStartNavigator()

    @Parcelize
    data object WelcomeScreenNavigate : AppStartNavigator()
}
