/*
 * Exposes the stream's live internal buffer, which can include unused capacity beyond the written
 * bytes.
 */
package app.io

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray {
        return `buf`
    }
}
