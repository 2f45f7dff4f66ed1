/*
 * Serializes an array of Rect2 records after a 24-bit flags word and the record count, writing
 * each record as three four-byte ints.
 */
package app.media;

import java.nio.ByteBuffer;

public final class RectArrayPacket extends AtomBase {

    public RectArrayPacket(Rect2[] t) {
        super(new FullBoxHeader(""));
        rects = t;
    }

    @Override
    public final void writeTo(ByteBuffer sb) {
        sb.putInt(flags & 0xffffff);
        // rects must be set first; the no-argument constructor leaves it null, which throws here.
        sb.putInt(rects.length);

        long value;
        for (Rect2 element : rects) {
            // The int cast keeps only the low 32 bits of offset: for example, 0x100000010 is
            // written as 0x10.
            value = element.offset & 0xffffffff;
            sb.putInt((int) value);
            sb.putInt(element.length);
            sb.putInt(element.flags);
        }
    }


    public Rect2[] rects;

    public RectArrayPacket() {
        super(new FullBoxHeader(""));
    }

    /**
     * Immutable record written as one 12-byte entry of offset, length and flags.
     */
    public static final class Rect2 {
        public final long offset;
        public final int length;
        public final int flags;

        public Rect2(long offset, int length, int flags) {
            this.offset = offset;
            this.length = length;
            this.flags = flags;
        }
    }
}
