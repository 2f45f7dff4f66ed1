/*
 * Wraps a non-null byte array as a Glide Resource, so the bytes can pass through Glide's resource
 * handling. The reported size is the array length.
 */
package app.data.fetch;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejects null up front, so get and getSize never see a null array.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
