/*
 * Composes an icon and a title from the IconButtonBinding layout. Both are filled once at
 * construction from XML attributes, so changing them later means reaching the binding views.
 */
package com.talvario.ipragaz.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvario.ipragaz.R
import databinding.IconButtonBinding
import app.di.ThemeAttributes

class IpragazProfileButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    private val binding: IconButtonBinding =
        IconButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 of ThemeAttributes.iconAttrs gives the drawable and index 1 the string resource.
        // When either is missing, icon_apartment or app_name is used instead.
        context.obtainStyledAttributes(
            attrs,
            ThemeAttributes.iconAttrs
        ).apply {
            binding.icon.setImageResource(
                getResourceId(
                    0,
                    R.drawable.icon_apartment
                )
            )
            binding.title.text = resources.getString(
                getResourceId(
                    1,
                    R.string.app_name
                )
            )
            // Recycled only after both reads, since the array is not used afterwards.
            recycle()
        }
    }
}
