/*
 * Turns a file-scheme or scheme-less URI with an absolute path into a File, and returns null for
 * any other URI.
 */
package app.mapping2

import android.net.Uri
import java.io.File
import coil.request.Options
import util.UriUtils

/**
 * Maps a [Uri] to a [File] if possible.
 */
class UriToFile : ModelConverter<Uri, File> {

    override fun convert(input: Uri, options: Options): File? {
        return when {
            UriUtils.isNonFileUri(input) -> null
            // A path such as /data/x.png passes, while a relative path, or a bare "/" with no
            // segments, gives null.
            input.scheme == "file" || input.scheme == null -> if (input.path.orEmpty().startsWith('/') &&
                    input.pathSegments.firstOrNull() != null
            ) {
                if (input.scheme == "file") {
                    input.path?.let(::File)
                } else {
                    File(input.toString())
                }
            } else {
                null
            }
            else -> null
        }
    }
}
