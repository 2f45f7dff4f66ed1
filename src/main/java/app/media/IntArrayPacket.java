/*
 * Serializes an int array as a flags word, a zero int, the element count, then each element as a
 * four-byte int.
 */
package app.media;

import java.nio.ByteBuffer;

public final class IntArrayPacket extends AtomBase {

    /**
     * Chains to the no-argument constructor so the header is set up in one place.
     */
    public IntArrayPacket(int[] t) {
        this();
        values = t;
    }

    @Override
    public final void writeTo(ByteBuffer sb) {
        // Keeps only the low 24 bits of flags: for example, 0x01000002 is written as 0x000002.
        sb.putInt(flags & 0xffffff);
        sb.putInt(0);
        // values must be set before writeTo; the no-argument constructor leaves it null, which
        // throws here.
        sb.putInt(values.length);

        long value;
        for (long element : values) {
            value = element & 0xffffffff;
            sb.putInt((int) value);
        }
    }

    public int[] values;

    public IntArrayPacket() {
        super(new FullBoxHeader(""));
    }
}
