/*
 * Provides view helpers that add a child LinearLayout at full width with given margins, and that
 * show or hide a layout with a fade animation.
 */
@file:JvmName("LayoutKt")

package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.delivery.hide
import com.talvario.ipragaz.ui.delivery.show

fun LinearLayout.addViewWithMargins(
    child: LinearLayout,
    left: Int,
    top: Int,
    right: Int? = null,
) {
    // The new params replace any the child already had, so its earlier margins are lost. Left and
    // top always apply, a null right keeps the new params' right margin, and bottom stays at the
    // new params' value.
    child.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    (child.layoutParams as? ViewGroup.MarginLayoutParams)
        ?.apply {
            setMargins(
                left,
                top,
                right ?: rightMargin,
                bottomMargin
            )
            child.layoutParams = this
        }
    this.addView(child)
}

fun ConstraintLayout.fadeOut() {
    // Inside with, `this` is the animation resource id, while visibility and startAnimation
    // resolve to the layout. The layout becomes GONE before the fade-out starts.
    with(R.anim.fade_out) {
        visibility = View.GONE
        startAnimation(AnimationUtils.loadAnimation(context, this))
    }
}

fun ViewGroup.fadeIn(animationInt: Int? = null) {
    // A null animationInt falls back to the default fade-in. The view is made visible before its
    // animation begins.
    with(animationInt ?: R.anim.fade_in) {
        visibility = View.VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, this))
    }
}

fun ConstraintLayout.fadeInDefault() {
    fadeIn(R.anim.fade_in)
}

// The intro steps' show and hide, as the click listeners call them.
fun show(view: View) = view.show()

fun hide(view: View) = view.hide()
