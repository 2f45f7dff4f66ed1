/*
 * Decides what the add-address button does from the address field. With no text it opens the
 * new-address screen with fade animations; otherwise it asks the shared view model to go on to
 * checkout.
 */
package com.talvario.ipragaz.ui.delivery

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.talvario.ipragaz.R
import databinding.FragmentDeliveryBinding

class AddAddressClickHandler(private val fragment: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding as FragmentDeliveryBinding
        // Only a zero-length field counts as empty, so any text leads to checkout, including the
        // placeholder that setupFragment writes.
        if (binding.addressInput.text.length == 0) {
            val bundle = Bundle()
            val controller = fragment.findNavController()
            val options = navOptions {
                anim {
                    enter = R.anim.fade_in
                    exit = R.anim.fadeout
                    popEnter = R.anim.fade_in_c
                    popExit = R.anim.fade_out_c
                }
            }
            controller.navigate(R.id.ActionNewAddress, bundle, options)
        } else {
            fragment.viewModel.proceedToCheckout()
        }
    }
}
