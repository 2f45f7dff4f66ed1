/*
 * Shows the agreement card with the list mapped to rows, or hides the card on an empty list; on
 * empty, the adapter keeps whatever rows it had before.
 */
package com.talvario.ipragaz.ui.delivery

import agreement.Agreement
import android.view.View

/**
 * Handles agreement list updates.
 */
class ObserveAgreementsHandler(private val fragment: DeliveryFragment) :
    (List<Agreement>) -> Unit {

    override fun invoke(value: List<Agreement>) {
        val isEmpty = value.isEmpty()
        if (isEmpty) {
            fragment.binding!!.mcAgreement.visibility = View.GONE
        } else {
            fragment.binding!!.mcAgreement.visibility = View.VISIBLE
            fragment.agreementAdapter.submitList(value.map { it.toRow() })
        }
    }
}
