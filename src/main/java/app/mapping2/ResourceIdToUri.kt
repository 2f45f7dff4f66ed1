/*
 * Turns an Android resource id into an android.resource URI for this app's package, keyed by the
 * numeric id, or gives null when the id names no resource.
 */
package app.mapping2

import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class ResourceIdToUri : ModelConverter<Int, Uri> {

    override fun convert(input: Int, options: Options): Uri? {
        val context = options.context
        try {
            // The entry name is only used to check that the id exists, because an unknown id
            // throws NotFoundException, which is caught below.
            val entryName = context.resources.getResourceEntryName(input)
            if (entryName != null) {
                val resId = input
                val uri = "android.resource://${context.packageName}/$resId".toUri()
                return uri
            } else {
                return null
            }
        }catch ( e :Resources.NotFoundException){
            return null
        }

    }

}
