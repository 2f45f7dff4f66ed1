/*
 * Passes reads, skip and close to the wrapped stream; available() reports a fixed byte count until
 * any read returns -1, then 0.
 */
package app.image2

import java.io.InputStream

class AvailableLimitInputStream(
    private val wrapped: InputStream,
) : InputStream() {
    
    /**
     * 1024 * 1024 * 1024 is 1073741824; skip never changes it, and nothing resets it after end of
     * stream.
     */
    private var available: Int = 1024 * 1024 * 1024
    
    override fun read(): Int =
        wrapped.read().apply {
            if (this == -1)
                available = 0
        }
    
    override fun skip(n: Long): Long =
        wrapped.skip(n)
    
    override fun available(): Int = available
    
    override fun close() {
        wrapped.close()
    }
    
    override fun read(b: ByteArray): Int =
        wrapped.read(b).apply {
            if (this == -1)
                available = 0
        }
    
    override fun read(b: ByteArray, off: Int, len: Int): Int =
        wrapped.read(b, off, len).apply {
            if (this == -1)
                available = 0
        }
    
}
