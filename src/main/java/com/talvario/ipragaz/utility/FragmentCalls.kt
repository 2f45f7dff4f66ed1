/*
 * Each overload forwards to BaseFragment's two-argument method of the same name with null as the
 * second argument, so the call cannot resolve back to itself.
 */
package com.talvario.ipragaz.utility

import androidx.navigation.NavDirections
import com.talvario.ipragaz.base.ui.BaseFragment

// The navigation steps as the home tabs call them, with no pop-up target.

fun BaseFragment<*, *>.navigateWithFadeAnimation(destination: NavDirections) = navigateWithFadeAnimation(destination, null)

fun BaseFragment<*, *>.navigateWithSlideAnimation(destination: NavDirections) = navigateWithSlideAnimation(destination, null)
