/*
 * Makes an outlined Material button whose stroke, icon and text are all cta_red, set once when the
 * button is created.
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

/**
 * Passing R.attr.materialButtonOutlinedStyle as the default style gives the outlined look, which
 * strokeColor below then recolours.
 */
class IpragazOutlineActiveButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(
    context,
    attrs,
    R.attr.materialButtonOutlinedStyle
) {


    init {
        // Index 0 of ThemeAttributes.strokeAttrs chooses the text appearance, or
        // Ipragaz_TextAppearance_ButtonText when it is absent.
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

        strokeColor = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        // The text is red here, where the filled buttons use white.
        setTextColor(ContextCompat.getColor(context, R.color.cta_red))
    }
}
