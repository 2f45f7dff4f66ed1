/*
 * Keeps twelve theme colors and a light-theme flag, each passed through d_2.n together with
 * k0_2.a. The Long colors are first wrapped in F_2. Readers get a raw Long back by casting a
 * holder's value to F_2 and reading a, as onSurfaceColor and surfaceColor do. ButtonDefaults reads
 * primary, onSurface and the flag this way.
 */
package ui.theme

import E.k0_2
import U.F_2
import com.google.android.play.core.appupdate.d_2

class Colors(
    primary: Long,
    primaryVariant: Long,
    secondary: Long,
    secondaryVariant: Long,
    background: Long,
    surface: Long,
    error: Long,
    onPrimary: Long,
    onSecondary: Long,
    onBackground: Long,
    onSurface: Long,
    onError: Long,
) {

    val primary = d_2.n(F_2(primary), k0_2.a)

    val primaryVariant = d_2.n(F_2(primaryVariant), k0_2.a)

    val secondary = d_2.n(F_2(secondary), k0_2.a)

    val secondaryVariant = d_2.n(F_2(secondaryVariant), k0_2.a)

    val background = d_2.n(F_2(background), k0_2.a)

    val surface = d_2.n(F_2(surface), k0_2.a)

    val error = d_2.n(F_2(error), k0_2.a)

    val onPrimary = d_2.n(F_2(onPrimary), k0_2.a)

    val onSecondary = d_2.n(F_2(onSecondary), k0_2.a)

    val onBackground = d_2.n(F_2(onBackground), k0_2.a)

    val onSurface = d_2.n(F_2(onSurface), k0_2.a)

    val onError = d_2.n(F_2(onError), k0_2.a)

    /**
     * No constructor parameter feeds this flag, so every instance starts with isLightTheme()
     * returning true.
     */
    val isLight = d_2.n(true, k0_2.a)

    /**
     * The cast throws ClassCastException if the holder's value is anything other than an F_2.
     */
    fun onSurfaceColor(): Long {
        return (onSurface.value as F_2).a
    }

    fun surfaceColor(): Long {
        return (surface.value as F_2).a
    }

    fun isLightTheme(): Boolean {
        return isLight.value as Boolean
    }

    /**
     * Each color goes through F_2.h and the flag prints as a plain boolean, in constructor order.
     */
    override fun toString(): String {
        return "Colors(" +
            "primary=${F_2.h((primary.value as F_2).a)}, " +
            "primaryVariant=${F_2.h((primaryVariant.value as F_2).a)}, " +
            "secondary=${F_2.h((secondary.value as F_2).a)}, " +
            "secondaryVariant=${F_2.h((secondaryVariant.value as F_2).a)}, " +
            "background=${F_2.h((background.value as F_2).a)}, " +
            "surface=${F_2.h(surfaceColor())}, " +
            "error=${F_2.h((error.value as F_2).a)}, " +
            "onPrimary=${F_2.h((onPrimary.value as F_2).a)}, " +
            "onSecondary=${F_2.h((onSecondary.value as F_2).a)}, " +
            "onBackground=${F_2.h((onBackground.value as F_2).a)}, " +
            "onSurface=${F_2.h(onSurfaceColor())}, " +
            "onError=${F_2.h((onError.value as F_2).a)}, " +
            "isLight=${isLightTheme()}" +
            ")"
    }
}
