package app.media;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * ISO Base Media File Format Muxer.
 */
public final class Mp4Muxer {
    public final OutputChannel output;
    public final long mdatSizeOffset;
    public final ArrayList entries = new ArrayList();
    public int sequenceNumber = 1;

    /**
     * Creates a new MP4 muxer and writes the file header.
     *
     * @param out the Output
     * @param header writes the boxes that come before the media data
     * @throws IOException if i/o error occurs while writing headers to output channel
     */
    public Mp4Muxer(OutputChannel out, HeaderWriter header) throws IOException {
        output = out;
        // The header plus the 24 bytes added here must fit in 1024 bytes, or ByteBuffer throws
        // BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        header.writeHeader(buffer);
        // 8-byte 'wide' box.
        buffer.putInt((int) 8);
        buffer.put(T.FourCcCodec.encode("wide"));
        // 'mdat' header with a 64-bit size field, written as 0 here.
        buffer.putInt((int) 1);
        buffer.put(T.FourCcCodec.encode("mdat"));
        // This offset is relative to where output stood when the constructor ran. For example, a
        // 32-byte header gives 48.
        mdatSizeOffset = buffer.position();
        buffer.putLong(0);
        buffer.flip();
        out.write(buffer);
    }
}
