/*
 * One listener class serves two unrelated screens, and the stored target object is cast according
 * to type at click time. Type 0 treats the target as the delivery fragment and navigates from it.
 * Any other type treats it as the at-home binding and hides a view. A target that does not match
 * its type fails with a ClassCastException only when the view is clicked.
 */
package navigation.args;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.talvario.ipragaz.ui.delivery.DeliveryFragment;
import com.talvario.ipragaz.ui.home.homemainpage.athome.AtHomeFragment;

import app.ui.binding.AtHomeBinding;

/** Click listener shared by two screens; {@code type} selects which action runs. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the delivery navigation, and every other value falls to the default branch.
     */
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final DeliveryFragment this$0 = (DeliveryFragment) target;
                int i = DeliveryFragment.DEFAULT_FLAG;
                // The navigation sends an empty bundle, so the destination receives no arguments
                // from this click.
                Bundle bundle = new Bundle();
                // The controller is looked up from the fragment's host, so the fragment must still
                // be attached when the click arrives.
                final NavController controller = NavHostFragment.findNavController(this$0);
                NavOptions navOptions = new NavOptions(false, false, -1, false, false, 2130772020, 2130772021, 2130772019, 2130772022);
                controller.navigate(2131361871, bundle, navOptions);
                return;
            default:
                AtHomeBinding this_with = (AtHomeBinding) target;
                int i2 = AtHomeFragment.DEFAULT_POSITION;
                // This branch only changes the visibility of dismissibleView and keeps no state in
                // the listener.
                this_with.dismissibleView.setVisibility(8);
                return;
        }
    }
}
