/*
 * Click listener whose behavior is chosen by an integer given at construction. Type 0 opens the
 * sort bottom sheet for a PointHistoryFragment, and any other value hands the target to y_2.t.
 */
package com.talvario.ipragaz.ui.points.pointhistory;

import android.view.View;

import com.talvario.ipragaz.ui.points.sortbottomsheet.SortBottomSheetDialog;
import com.google.android.material.textfield.y_2;

import java.util.List;

import sort.SortOption;

public final class PointHistoryClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public PointHistoryClickListener(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Object obj = this.target;
        // One listener class serves two unrelated targets, chosen by clickType.
        switch (i) {
            // Type 0 needs the target to be a PointHistoryFragment, or the cast throws
            // ClassCastException.
            case 0:
                PointHistoryFragment fragment = (PointHistoryFragment) obj;
                List<SortOption> sorts = fragment.sorts;
                // The sheet is built from the fragment's sort list as it is at click time, so
                // changes to that list appear on the next click.
                SortBottomSheetDialog dialog = SortBottomSheetDialog.Companion.newInstance(sorts);
                dialog.show(fragment.k());
                dialog.setListener(new PointHistoryFragment$initDialog$1(fragment));
                return;
            // Every value other than 0, negatives included, lands here, and the target must then
            // be a y_2.
            default:
                y_2.t((y_2) obj);
                return;
        }
    }
}
