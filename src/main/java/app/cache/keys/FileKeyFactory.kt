/*
 * Builds image cache keys from a file path and can add lastModified, so editing the file changes
 * its key.
 */
package app.cache.keys

import java.io.File
import coil.request.Options

class FileKeyFactory(val includeTimestamp: Boolean) : KeyFactory<File> {

    override fun key(data: File, options: Options): String {
        return if (includeTimestamp) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
