package app.mapping2

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * Converts [ContentResolver.SCHEME_ANDROID_RESOURCE] `Uri` to [Uri] with [ContentResolver.SCHEME_ANDROID_RESOURCE] format.
 */
class ResourceUriResolver : ModelConverter<Uri, Uri> {

    override fun convert(input: Uri, options: Options): Uri? {

        if (input.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        // Only the two-segment type/name form is handled, so a URI that already carries a numeric
        // id has one segment and yields null.
        if (input.authority.isNullOrBlank() || input.pathSegments.size != 2) return null
        val packageName = input.authority.orEmpty()
        val packageContext = options.context.packageManager.getResourcesForApplication(packageName)
        val resourceType = input.pathSegments[0]
        val resourceName = input.pathSegments[1]
        val resId = packageContext.getIdentifier(resourceName, resourceType, packageName)
        // getIdentifier returns 0 when no such resource exists, so this throws
        // IllegalStateException instead of returning null.
        check(resId != 0) { "Invalid android.resource URI: $input" }
        return "android.resource://$packageName/$resId".toUri()
    }
}
