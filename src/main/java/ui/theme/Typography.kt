/*
 * Builds thirteen text styles once, in init. Each style is an l_2 made from an e0_2 size value,
 * one of j_2.c, j_2.d or j_2.e, and a second e0_2 value. It then passes through TypographyKt.a
 * with one shared font family before being stored. The fields are read-only after construction.
 * toString, hashCode and equals each cover all thirteen in the same order, so a new style must be
 * added to all three.
 */
package ui.theme

import D8.e0_2
import androidx.compose.material.TypographyKt
import k0.l_2
import p0.j_2

class Typography {
    val h1: l_2
    val h2: l_2
    val h3: l_2
    val h4: l_2
    val h5: l_2
    val h6: l_2
    val subtitle1: l_2
    val subtitle2: l_2
    val body1: l_2
    val body2: l_2
    val button: l_2
    val caption: l_2
    val overline: l_2

    init {
        // This one value from the font package is passed with every style, so all thirteen share
        // it.
        val defaultFontFamily = androidx.compose.ui.text.font.a_2.a
        // Only three arguments differ between styles. The second is e0_2.h, from 96 for h1 to 10
        // for overline. The third is j_2.c, j_2.d or j_2.e. The sixth is e0_2.g with values from
        // -1.5 to 1.5, or e0_2.h(0). Every other argument, including 262009, is the same for all.
        val h1 = l_2(0L, e0_2.h(96), j_2.c, null, null, e0_2.g(-1.5), null, null, 0L, 262009)
        val h2 = l_2(0L, e0_2.h(60), j_2.c, null, null, e0_2.g(-0.5), null, null, 0L, 262009)
        // h3 and h5 use e0_2.h(0) for the sixth argument, where the other styles call e0_2.g.
        val h3 = l_2(0L, e0_2.h(48), j_2.d, null, null, e0_2.h(0), null, null, 0L, 262009)
        val h4 = l_2(0L, e0_2.h(34), j_2.d, null, null, e0_2.g(0.25), null, null, 0L, 262009)
        val h5 = l_2(0L, e0_2.h(24), j_2.d, null, null, e0_2.h(0), null, null, 0L, 262009)
        val h6 = l_2(0L, e0_2.h(20), j_2.e, null, null, e0_2.g(0.15), null, null, 0L, 262009)
        val subtitle1 = l_2(0L, e0_2.h(16), j_2.d, null, null, e0_2.g(0.15), null, null, 0L, 262009)
        val subtitle2 = l_2(0L, e0_2.h(14), j_2.e, null, null, e0_2.g(0.1), null, null, 0L, 262009)
        val body1 = l_2(0L, e0_2.h(16), j_2.d, null, null, e0_2.g(0.5), null, null, 0L, 262009)
        val body2 = l_2(0L, e0_2.h(14), j_2.d, null, null, e0_2.g(0.25), null, null, 0L, 262009)
        val button = l_2(0L, e0_2.h(14), j_2.e, null, null, e0_2.g(1.25), null, null, 0L, 262009)
        val caption = l_2(0L, e0_2.h(12), j_2.d, null, null, e0_2.g(0.4), null, null, 0L, 262009)
        val overline = l_2(0L, e0_2.h(10), j_2.d, null, null, e0_2.g(1.5), null, null, 0L, 262009)
        // Each val is assigned exactly once here, after all thirteen locals exist, since Kotlin
        // rejects a val left unassigned by init.
        this.h1 = TypographyKt.a(h1, defaultFontFamily)
        this.h2 = TypographyKt.a(h2, defaultFontFamily)
        this.h3 = TypographyKt.a(h3, defaultFontFamily)
        this.h4 = TypographyKt.a(h4, defaultFontFamily)
        this.h5 = TypographyKt.a(h5, defaultFontFamily)
        this.h6 = TypographyKt.a(h6, defaultFontFamily)
        this.subtitle1 = TypographyKt.a(subtitle1, defaultFontFamily)
        this.subtitle2 = TypographyKt.a(subtitle2, defaultFontFamily)
        this.body1 = TypographyKt.a(body1, defaultFontFamily)
        this.body2 = TypographyKt.a(body2, defaultFontFamily)
        this.button = TypographyKt.a(button, defaultFontFamily)
        this.caption = TypographyKt.a(caption, defaultFontFamily)
        this.overline = TypographyKt.a(overline, defaultFontFamily)
    }

    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, subtitle1=$subtitle1, " +
            "subtitle2=$subtitle2, body1=$body1, body2=$body2, button=$button, caption=$caption, overline=$overline)"
    }

    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    /**
     * Each of the thirteen styles is compared with its own equals, in the order that hashCode
     * combines them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is Typography && h1 == other.h1 &&
            h2 == other.h2 &&
            h3 == other.h3 &&
            h4 == other.h4 &&
            h5 == other.h5 &&
            h6 == other.h6 &&
            subtitle1 == other.subtitle1 &&
            subtitle2 == other.subtitle2 &&
            body1 == other.body1 &&
            body2 == other.body2 &&
            button == other.button &&
            caption == other.caption &&
            overline == other.overline)
    }
}
