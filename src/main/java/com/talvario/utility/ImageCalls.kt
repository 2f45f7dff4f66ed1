package com.talvario.utility

import androidx.appcompat.widget.AppCompatImageView

/**
 * Loads the image at this path into the view, through the cache.
 */
fun String.loadToImage(view: AppCompatImageView) = loadImageWithCache(this, view)
