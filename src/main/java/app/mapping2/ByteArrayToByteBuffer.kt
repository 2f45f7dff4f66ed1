/*
 * Wraps a byte array as a ByteBuffer that shares, not copies, its bytes.
 */
package app.mapping2

import java.nio.ByteBuffer
import coil.request.Options

class ByteArrayToByteBuffer : ModelConverter<ByteArray, ByteBuffer> {

    override fun convert(input: ByteArray, options: Options): ByteBuffer? {
        return ByteBuffer.wrap(input)
    }
}
