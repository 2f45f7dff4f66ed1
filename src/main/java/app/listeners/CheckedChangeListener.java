/*
 * Sends a checkbox's state to one of two callbacks, each receiving the same AgreementModel:
 * checked means approve, unchecked means decline. onCheckedChanged hands the stored fields and the
 * new state to a static helper. The helper checks both callbacks and the agreement with
 * Intrinsics.checkNotNullParameter before it picks one.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.model.AgreementModel;

import functions.OrderCallback;

import runtime.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final AgreementModel agreement;

    public final OrderCallback approveCallback;

    public final OrderCallback declineCallback;

    public CheckedChangeListener(OrderCallback approveCallback, AgreementModel agreement, OrderCallback declineCallback) {
        this.approveCallback = approveCallback;
        this.agreement = agreement;
        this.declineCallback = declineCallback;
    }

    public static final void onCheckedChanged$lambda$0(OrderCallback approveCallback, AgreementModel agreement, OrderCallback declineCallback, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(approveCallback, "$onApproveAgreement");
        Intrinsics.checkNotNullParameter(agreement, "$agreement");
        Intrinsics.checkNotNullParameter(declineCallback, "$onDeclineAgreement");
        // Android fires this listener only when the checked state actually changes, so each call
        // invokes exactly one of the two callbacks.
        if (isChecked) {
            approveCallback.invoke(agreement);
        } else {
            declineCallback.invoke(agreement);
        }
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only isChecked decides the outcome; which button changed plays no part in it.
        onCheckedChanged$lambda$0(this.approveCallback, this.agreement, this.declineCallback, buttonView, isChecked);
    }
}
