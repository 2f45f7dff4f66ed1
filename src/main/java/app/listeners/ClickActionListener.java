/*
 * One click listener class serves four screens. The constructor pairs a target object with an
 * actionType code, and onClick casts target to the type that code expects and runs that screen's
 * action. Target and code must match, or the cast throws ClassCastException at click time.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvario.ipragaz.ui.adapter.agreements.DeliveryAgreementAdapter;
import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.dialog.choose.ChooseBottomSheetDialog;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import kotlin.jvm.internal.Intrinsics;

import ui.profile.navigation.ProfileToPointTabDirections;

// Shared click listener; actionType selects which target is handled.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 toggles a delivery agreement checkbox, 1 dismisses the home introduction, 2 cancels the
     * choose dialog, and any other value opens the points tab from the profile.
     */
    public final int actionType;
    public final Object target;

    public ClickActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    private static final void onClick$lambda$0(DeliveryAgreementAdapter.DeliveryViewHolder deliveryViewHolder, View view) {
        Intrinsics.checkNotNullParameter(deliveryViewHolder, "this$0");
        // Inverts the current state, so unchecked becomes checked and checked becomes unchecked.
        // setChecked then notifies the box's checked-change listener, if it has one.
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) deliveryViewHolder.binding.checkBox;
        appCompatCheckBox.setChecked(!appCompatCheckBox.isChecked());
    }

    private static final void onClick$lambda$1(HomeIntroductionView homeIntroductionView, View view) {
        int introductionDefault = HomeIntroductionView.defaultValue;
        Intrinsics.checkNotNullParameter(homeIntroductionView, "this$0");
        homeIntroductionView.dismiss();
    }

    private static final void onClick$lambda$3(ProfileFragment profileFragment, View view) {
        int defaultState = ProfileFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The view model is first told of the click with the label "Puanlarım"; then the fragment
        // navigates to the points tab with a fade animation.
        profileFragment.getViewModel().onItemClicked("Puanlarım");
        FragmentExtensionKt.navigateWithFadeAnimation(profileFragment, new ProfileToPointTabDirections(), null);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (this.actionType) {
            case 0:
                onClick$lambda$0((DeliveryAgreementAdapter.DeliveryViewHolder)this.target, v);
                break;
            case 1:
                onClick$lambda$1((HomeIntroductionView)this.target, v);
                break;
            case 2:
                // Calls a static method on ChooseBottomSheetDialog, passing the dialog itself,
                // instead of a local helper.
                ChooseBottomSheetDialog.onCancelClick((ChooseBottomSheetDialog)this.target);
                break;
            // Also catches negative codes and codes above 2, so any unexpected code treats target
            // as a ProfileFragment.
            default:
                onClick$lambda$3((ProfileFragment)this.target, v);
        }
    }
}
