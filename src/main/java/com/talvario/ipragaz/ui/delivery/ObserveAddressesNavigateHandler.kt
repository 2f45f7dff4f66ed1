/*
 * Navigates from the delivery screen to the address search screen with an empty argument bundle,
 * using nav options that set custom enter, exit, pop-enter and pop-exit animations by raw resource
 * id.
 */
package com.talvario.ipragaz.ui.delivery

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R

class ObserveAddressesNavigateHandler(private val fragment: DeliveryFragment) : () -> Unit {

    override fun invoke() {
        val action = NavOptions.Builder()
            .setEnterAnim(2130772020)
            .setExitAnim(2130772021)
            .setPopEnterAnim(2130772019)
            .setPopExitAnim(2130772022)
            .build()
        fragment.findNavController().navigate(
            R.id.action_deliveryFragment_to_addressSearchFragment,
            Bundle(),
            action
        )
    }
}
