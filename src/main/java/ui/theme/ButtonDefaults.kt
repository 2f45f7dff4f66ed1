package ui.theme

import U.F_2
import U.H_2
import androidx.compose.material.ColorsKt
import androidx.compose.material.ContentColorKt
import androidx.compose.runtime.Composer
import x.j_2

object ButtonDefaults {

    val ContentPadding = j_2(16f, 8f, 16f, 8f)

    val TextButtonContentPadding = j_2(8f, 8f, 8f, 8f)

    val MinWidth = 64f

    val MinHeight = 36f

    /**
     * Creates [DefaultButtonColors] with the constant [F_2.f] as background color. The content
     * color is [contentColor], or the theme's primary color when bit 2 of [defaults] is set; the
     * disabled content color is the theme's onSurface color at alpha 0.38.
     */
    fun defaultButtonColors(contentColor: Long, composer: Composer, defaults: Int): DefaultButtonColors {
        // Every composer.e in this method is matched by a composer.y: three opens and three
        // closes, with the innermost closed first. Adding an early return would leave them
        // unbalanced.
        composer.e(1409303640)
        val backgroundColor = F_2.f
        // Bit 2 of defaults selects the theme primary color over the passed contentColor. For
        // example, defaults = 6 sets the bit, while defaults = 5 does not.
        val enabledContentColor = if ((defaults and 2) != 0) {
            ((composer.B(ColorsKt.a) as Colors).primary.value as F_2).a
        } else {
            contentColor
        }
        val colors = ColorsKt.a
        val onSurface = (composer.B(colors) as Colors).onSurfaceColor()
        composer.e(-651892877)
        composer.e(-1499253717)
        val localContentColor = (composer.B(ContentColorKt.a) as F_2).a
        // both branches make the same call and discard its result
        if ((composer.B(colors) as Colors).isLightTheme()) {
            H_2.e(localContentColor)
        } else {
            H_2.e(localContentColor)
        }
        composer.y()
        composer.y()
        // Disabled content is onSurface at alpha 0.38. The disabled background reuses the enabled
        // F_2.f, so background never changes with enabled.
        val disabledContentColor = F_2.a(onSurface, 0.38f)
        val buttonColors = DefaultButtonColors(
            backgroundColor = backgroundColor,
            contentColor = enabledContentColor,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = disabledContentColor
        )
        composer.y()
        return buttonColors
    }
}
