/*
 * Visibility shortcuts plus a sheet expander. Because the expander uses a safe cast, it does
 * nothing until the fragment's dialog exists, and nothing if that dialog is not a
 * BottomSheetDialog.
 */
package com.talvario.ipragaz.utility

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Opens the sheet fully expanded, so its whole content shows without dragging it up first.
 */
fun BottomSheetDialogFragment.expand() {
    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
}
