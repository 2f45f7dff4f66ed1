/*
 * Provides a filled Material button that starts dark (second_dark) and not clickable, and can be
 * switched to a cta_red, clickable state. activate and deactivate change the background and icon
 * tint together with isActivated and isClickable, so each state's look and flags stay paired. The
 * text stays white in both states.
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

class IpragazFillPassiveButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {

    init {
        // Index 0 of ThemeAttributes.strokeAttrs gives the text appearance, with
        // Ipragaz_TextAppearance_ButtonText as the fallback.
        context.obtainStyledAttributes(attrs, ThemeAttributes.strokeAttrs).apply {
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
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.second_dark, null))
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.second_dark, null))
        setTextColor(ContextCompat.getColor(context, R.color.white))
        // Ends in the same state that deactivate produces, so a new button and a deactivated one
        // look and behave alike.
        isActivated = false
        isClickable = false
    }

    fun activate() {
        backgroundTintList =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.cta_red, null))
        isActivated = true
        // Only isClickable gates taps, and a listener set by the caller is kept in both states.
        isClickable = true
    }

    fun deactivate() {
        backgroundTintList =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.second_dark, null))
        iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.second_dark, null))
        isActivated = false
        // View.setOnClickListener turns clickable back on, so a listener set after this call makes
        // the button tappable while it still looks inactive.
        isClickable = false
    }
}
