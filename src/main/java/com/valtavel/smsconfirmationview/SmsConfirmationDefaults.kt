/*
 * Builds the default SmsConfirmationView style on the first request from the given context's
 * dimensions and theme attributes. It caches that style in the object and returns the cached
 * instance on every later call, whatever context is passed.
 */
package com.valtavel.smsconfirmationview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.google.android.material.color.MaterialColors

/**
 * Provides the default style for [SmsConfirmationView].
 */
object SmsConfirmationDefaults {

    /**
     * Once set, this is never cleared, so a later context with another theme still gets the first
     * style.
     */
    private var defaultStyle: SmsConfirmationView.Style? = null

    fun getDefaultStyle(context: Context): SmsConfirmationView.Style {
        if (defaultStyle == null) {
            val resources = context.resources

            // MaterialColors.getColor returns Color.BLACK when the theme does not define the
            // attribute. borderColorActive reads the same attribute as borderColor, so the two are
            // equal and SymbolView skips its border color fade for this style.
            defaultStyle = SmsConfirmationView.Style(
                codeLength = 4,
                showCursor = true,
                symbolStyle = SymbolView.Style(
                    showCursor = true,
                    width = resources.getDimensionPixelSize(R.dimen.smsConfirmationViewSymbolWidth),
                    height = resources.getDimensionPixelSize(R.dimen.smsConfirmationViewSymbolHeight),
                    backgroundColor = MaterialColors.getColor(context, R.attr.smsConfirmationViewSymbolBackgroundColor, Color.BLACK),
                    borderColor = MaterialColors.getColor(context, R.attr.smsConfirmationViewSymbolBorderColor, Color.BLACK),
                    borderColorActive = MaterialColors.getColor(context, R.attr.smsConfirmationViewSymbolBorderColor, Color.BLACK),
                    borderWidth = resources.getDimensionPixelSize(R.dimen.smsConfirmationViewSymbolBorderWidth),
                    borderCornerRadius = resources.getDimension(R.dimen.smsConfirmationViewSymbolRadius),
                    textColor = MaterialColors.getColor(context, R.attr.smsConfirmationViewSymbolTextColor, Color.BLACK),
                    textSize = resources.getDimensionPixelSize(R.dimen.smsConfirmationViewSymbolTextSize),
                    typeface = Typeface.DEFAULT_BOLD
                ),
                smsDetectionMode = SmsConfirmationView.SmsDetectionMode.AUTO,
                symbolGap = resources.getDimensionPixelSize(R.dimen.smsConfirmationViewSymbolGap)
            )
        }

        return defaultStyle!!
    }
}
