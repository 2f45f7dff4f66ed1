package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyFactory : KeyFactory<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only android.resource URIs depend on the night bit; every other scheme is keyed by its
        // plain string form.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs are keyed per night mode, since the resolved resource may differ.
            val config = options.context.resources.configuration
            "${data}-${config.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Two URIs that differ only in query or fragment give different keys here.
            data.toString()
        }
    }
}
