/*
 * Provides small helpers: dp-to-pixel conversion from the system display density, null-to-zero
 * defaults, turning a drawable resource into a map marker image, and mm:ss formatting of a seconds
 * count.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import java.util.concurrent.TimeUnit

fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.625 gives 7.875 +
    // 0.5, which becomes 8px.
    return (dp * density + 0.5f).toInt()
}

fun Double?.nullToZero() = this ?: 0.0

fun Int?.intOrZero() = this ?: 0

fun Int?.orZero() = this ?: 0

fun bitmapDescriptorFromDrawable(@DrawableRes id: Int, context: Context): BitmapDescriptor {
    // !! throws if the resource does not resolve to a drawable. The drawable is then drawn at its
    // intrinsic size onto a new ARGB_8888 bitmap, which the map descriptor wraps.
    val iconDrawable = ContextCompat.getDrawable(context, id)!!
    iconDrawable.setBounds(
        0,
        0,
        iconDrawable.intrinsicWidth,
        iconDrawable.intrinsicHeight
    )

    val iconBitmap = Bitmap.createBitmap(
        iconDrawable.intrinsicWidth,
        iconDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    iconDrawable.draw(Canvas(iconBitmap))

    return BitmapDescriptorFactory.fromBitmap(iconBitmap)
}

fun formatDuration(seconds: Int): String {
    // Minutes are not capped at 59: 3725 seconds gives 62 minutes and 5 seconds, printed as
    // "62:05".
    return String.format(
        "%02d:%02d",
        TimeUnit.SECONDS.toMinutes(seconds.toLong()),
        TimeUnit.SECONDS.toSeconds(seconds.toLong()) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.SECONDS.toMinutes(seconds.toLong())
                )
    )
}
