/*
 * Gives a MaterialButton's text and icon the same color resource, resolved without a theme and
 * applied as a single-state ColorStateList.
 */
package app.ui

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton

fun MaterialButton.applyTint(@ColorRes color: Int) {
    this.setTextColor(ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null)))
    this.iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, color, null))
}
