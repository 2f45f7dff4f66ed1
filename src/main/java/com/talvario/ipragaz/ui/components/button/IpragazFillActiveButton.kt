/*
 * Builds a filled Material button with a cta_red background and icon tint and white text, all set
 * once when it is created from code or layout XML.
 */
package com.talvario.ipragaz.ui.components.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.talvario.ipragaz.R
import com.google.android.material.button.MaterialButton
import app.di.ThemeAttributes

class IpragazFillActiveButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(
    context,
    attrs
) {

    init {
        // Index 0 of ThemeAttributes.strokeAttrs picks the text appearance, falling back to
        // Ipragaz_TextAppearance_ButtonText when the XML gives none. The array is recycled only
        // after that read.
        context.obtainStyledAttributes(
            attrs,
            ThemeAttributes.strokeAttrs
        ).apply {
            setTextAppearance(
                context,
                getResourceId(
                    0,
                    R.style.Ipragaz_TextAppearance_ButtonText
                )
            )
            recycle()
        }
        backgroundTintList =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
