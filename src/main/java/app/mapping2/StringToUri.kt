package app.mapping2

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** Map a [String] to an [Uri]. */
class StringToUri : ModelConverter<String, Uri> {

    override fun convert(input: String, options: Options): Uri? {
        // This never returns null, and malformed strings still parse into a Uri.
        return input.toUri()
    }
}
