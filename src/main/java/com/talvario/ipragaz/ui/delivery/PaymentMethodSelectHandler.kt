/*
 * Applies a tapped payment method. It reports the method to the view model, moves the isSelected
 * flag in the shared list to it, republishes the list and logs payment analytics with the chosen
 * price id.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import model.PaymentMethod

class PaymentMethodSelectHandler(private val fragment: DeliveryFragment) : (PaymentMethod) -> Unit {
    override fun invoke(step: PaymentMethod) {
        val id = step.id ?: ""
        fragment.deliveryDateText = id
        val vm = fragment.viewModel
        vm.selectedPaymentMethod(step.id ?: "")
        val methods = vm.paymentMethods.value ?: emptyList<PaymentMethod>()
        var index = -1
        for (i in methods.indices) {
            // Only the first selected method is cleared, and its old index is what goes into
            // selectedPaymentIndex. For [A selected, B] and a tap on B, that index is 0.
            if (methods[i].isSelected == true) {
                index = i
                break
            }
        }
        if (index != -1) {
            methods[index].isSelected = false
            vm.selectedPaymentIndex.value = index
        }
        var newIndex = -1
        for (i in methods.indices) {
            if (methods[i].id == step.id) {
                newIndex = i
                break
            }
        }
        if (newIndex != -1) {
            methods[newIndex].isSelected = true
        }
        vm.paymentMethods.value = methods
        val info = vm.paymentInfo.value
        val transferId = (info?.transfer)?.id
        val cardId = (info?.card)?.id ?: ""
        // With card id "5" and transfer id "7", the transfer id is used. A null card id becomes ""
        // first, so it matches only an empty transfer id.
        val selectedId = if (cardId == transferId) (info?.card)?.id else (info?.transfer)?.id
        val paymentType = step.type.toString()
        val basket = vm.basket.value
        val products = basket?.products ?: emptyList<BasketProduct>()
        val price = selectedId ?: ""
        vm.analytics.addPaymentInfo(products,"Teslimat ve ödeme ","TRY",price,paymentType)
        fragment.isOrderChecked = true
    }
}
