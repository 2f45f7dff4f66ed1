/*
 * Reacts to the point-type radio group. The checked button sets the fragment's pointType and swaps
 * the two buttons' text colors. The view model's current pointTypeItems then decide whether the
 * fragment's bottomActions are shown or hidden, with the first item belonging to OTOGAZ and the
 * second to IPRAGAZ_OTOGAZ.
 */
package privitra;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talvario.ipragaz.features.user.domain.model.PointType;
import com.talvario.ipragaz.ui.points.privitra.PriviTraFragment;

import java.util.List;

import app.ui.binding.PriviTraBinding;
import kotlin.text.StringsKt;
import app.model.PointTypeItem;

public final class PointTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final PriviTraBinding binding;
    public final PriviTraFragment fragment;

    public PointTypeCheckedListener(PriviTraBinding binding, PriviTraFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        final PriviTraBinding priviTraBinding = binding;
        final PriviTraFragment priviTraFragment = fragment;
        // The checked id is matched against the two buttons, and any other id leaves state and
        // views untouched.
        int id = priviTraBinding.otogazButton.getId();
        RadioButton radioButton = priviTraBinding.ipragazOtogazButton;
        if (i == id) {
            PointType pointType = PointType.OTOGAZ;
            priviTraFragment.pointType = pointType;
            // The selected button gets one color resource and the other button gets the second;
            // the other branch applies the same pair reversed.
            priviTraBinding.otogazButton.setTextColor(priviTraFragment.getResources().getColor(2131100433));
            radioButton.setTextColor(priviTraFragment.getResources().getColor(2131099776));
            try {
                List<PointTypeItem> list = priviTraFragment.getViewModel().pointTypeItems.getValue();
                // A null list yields a null item and shows the actions. An empty list throws here,
                // the empty catch swallows the exception, and visibility stays as it was.
                PointTypeItem item = list != null ? list.get(0) : null;
                // the bottom actions are hidden when the item's text contains " 0.0 "
                if (item != null && item.text != null && StringsKt.contains(item.text, " 0.0 ", false)) {
                    P1.a_2 viewBinding = priviTraFragment.binding;
                    ((PriviTraBinding) viewBinding).bottomActions.hide();
                } else {
                    P1.a_2 viewBinding2 = priviTraFragment.binding;
                    ((PriviTraBinding) viewBinding2).bottomActions.show();
                }
            } catch (Exception e) {
            }
        } else if (i == radioButton.getId()) {
            PointType pointType2 = PointType.IPRAGAZ_OTOGAZ;
            priviTraFragment.pointType = pointType2;
            radioButton.setTextColor(priviTraFragment.getResources().getColor(2131100433));
            priviTraBinding.otogazButton.setTextColor(priviTraFragment.getResources().getColor(2131099776));
            try {
                List<PointTypeItem> list2 = priviTraFragment.getViewModel().pointTypeItems.getValue();
                // Index 1 needs at least two items. A shorter list throws and lands in the catch
                // below, leaving bottomActions as they were.
                PointTypeItem item2 = list2 != null ? list2.get(1) : null;
                if (item2 != null && item2.text != null && StringsKt.contains(item2.text, " 0.0 ", false)) {
                    P1.a_2 viewBinding3 = priviTraFragment.binding;
                    ((PriviTraBinding) viewBinding3).bottomActions.hide();
                } else {
                    P1.a_2 viewBinding4 = priviTraFragment.binding;
                    ((PriviTraBinding) viewBinding4).bottomActions.show();
                }
            } catch (Exception e2) {
                // Logs an empty debug entry; pointType and the colors were already updated before
                // the failure.
                Log.d("", "");
            }
        }
    }
}
