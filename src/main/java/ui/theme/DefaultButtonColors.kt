/*
 * Chooses between an enabled and a disabled Long color for background and content. The chosen
 * color is wrapped in F_2 and passed with the composer to d_2.r, between composer.e with a fixed
 * key and composer.y. ButtonDefaults builds it with one background color for both states.
 */
package ui.theme

import E.J_2
import U.F_2
import androidx.compose.runtime.Composer
import com.google.android.play.core.appupdate.d_2

class DefaultButtonColors(
    val backgroundColor: Long,
    val contentColor: Long,
    val disabledBackgroundColor: Long,
    val disabledContentColor: Long
) : ButtonColors {

    override fun backgroundColor(enabled: Boolean, composer: Composer): J_2 {
        composer.e(1290125638)
        val color = if (enabled) backgroundColor else disabledBackgroundColor
        val state = d_2.r(F_2(color), composer)
        composer.y()
        return state
    }

    override fun contentColor(enabled: Boolean, composer: Composer): J_2 {
        composer.e(1464782856)
        val color = if (enabled) contentColor else disabledContentColor
        val state = d_2.r(F_2(color), composer)
        composer.y()
        return state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a DefaultButtonColors.
        if (other == null || this::class != other::class) return false

        other as DefaultButtonColors

        if (!F_2.b(backgroundColor, other.backgroundColor)) return false
        if (!F_2.b(disabledBackgroundColor, other.disabledBackgroundColor)) return false
        if (!F_2.b(contentColor, other.contentColor)) return false
        if (!F_2.b(disabledContentColor, other.disabledContentColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four Long hashes with multiplier 31 in a fixed order, so reordering these
        // lines changes every hash.
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
