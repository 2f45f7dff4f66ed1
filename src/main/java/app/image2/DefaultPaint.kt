/*
 * One shared Paint with anti-aliasing and bitmap filtering, used by every caller.
 */
package app.image2

import android.graphics.Paint

object DefaultPaint {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
