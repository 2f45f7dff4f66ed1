/*
 * Serialises a 'vmhd' box body as a flags word masked to 24 bits followed by four zero shorts;
 * both constructors build the same header.
 */
package app.media;

import java.nio.ByteBuffer;

public final class VideoMediaHeaderBox extends AtomBase {
    public VideoMediaHeaderBox() {
        super(new FullBoxHeader("vmhd"));
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        byteBuffer.putInt(this.flags & 16777215);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
    }

    public VideoMediaHeaderBox(int ignored) {
        super(new FullBoxHeader("vmhd"));
    }
}
