/*
 * Implements Glide's DataRewinder for ByteBuffer data. The nested factory casts the supplied
 * object to a ByteBuffer and wraps it. Each rewindAndGet call resets the position to zero, so
 * every reader starts again from the first byte.
 */
package app.data.fetch;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object rewindAndGet() throws IOException {
        // Rewind to the start before handing the buffer out.
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to cleanup.
    }

    public static final class ByteBufferFetcherFactory implements DataRewinder.Factory {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object byteBuffer) {
            // The cast throws ClassCastException unless the data really is a ByteBuffer.
            return new ByteBufferFetcher((ByteBuffer) byteBuffer);
        }
    }
}
