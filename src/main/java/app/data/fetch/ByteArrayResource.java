package app.data.fetch;

import K9.t_2;

import app.data.resource.Resource;

public final class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    /**
     * The array is kept as given, not copied, so later writes to it show through get().
     */
    public ByteArrayResource(byte[] bytes) {
        t_2.e(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public int size() {
        // Size is the array length in bytes.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
