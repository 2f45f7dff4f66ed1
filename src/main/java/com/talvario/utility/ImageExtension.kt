package com.talvario.utility

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.talvario.core.utils.KeyUtils

fun loadImageWithCache(
    url: String,
    view: AppCompatImageView
) {
    // Runs last inside the request builder, so anything it sets overrides the cache policies
    // above.
    val requestConfigurer: (ImageRequest.Builder) -> Unit = {}

    // Loads the image from the production base url with memory and disk caching enabled
    view.load(KeyUtils.baseUrl("prod") + url) {
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        requestConfigurer(this)
    }
}
