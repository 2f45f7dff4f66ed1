/*
 * Packet body of six zero bytes followed by a two-byte version, which the one-argument constructor
 * sets to 1; writeBase writes the parent FramePacket's output instead.
 */
package app.media;

import java.nio.ByteBuffer;

public class FrameHeaderPacket extends FramePacket {

    public short version;

    public FrameHeaderPacket(FullBoxHeader header) {
        super(header);
        version = 1;
    }

    @Override
    public void writeTo(ByteBuffer sb) {
        // Six zero bytes come before the version, so writeTo adds eight bytes in total.
        sb.put(new byte[]{0, 0, 0, 0, 0, 0});
        sb.putShort(version);
    }

    // Writes only the fields of the base packet.
    public final void writeBase(ByteBuffer sb) {
        super.writeTo(sb);
    }

    // Leaves version at 0.
    public FrameHeaderPacket(FullBoxHeader header, int i) {
        super(header);
    }
}
