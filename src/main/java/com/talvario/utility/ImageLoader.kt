/*
 * Both entry points hand the url to Glide, using the view both as its lifecycle anchor and as the
 * target.
 */
package com.talvario.utility

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a picture from its url into an image view.
 */
object ImageLoader {

    fun setGlide(url: String?, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }

    fun load(url: String?, view: ImageView) {
        setGlide(url, view)
    }
}
