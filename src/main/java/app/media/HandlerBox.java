/*
 * Builds and serialises an 'hdlr' box. The body is a flags word followed by three four-character
 * codes from FourCcCodec, two zero words, and then the encoded name. The two-argument constructor
 * sets manufacturer to "appl" and name to the empty string.
 */
package app.media;

import fourcc.FourCcCodec;

import java.nio.ByteBuffer;

public final class HandlerBox extends AtomBase {
    public String type;
    public String subtype;
    public String manufacturer;
    public String name;

    public HandlerBox(String type, String subtype) {
        super(new FullBoxHeader("hdlr"));
        this.type = type;
        this.subtype = subtype;
        this.manufacturer = "appl";
        this.name = "";
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        // Keeps only the low 24 bits (16777215 is 2^24 - 1), so the top byte of this word is
        // always zero.
        byteBuffer.putInt(this.flags & 16777215);
        byteBuffer.put(FourCcCodec.encode(this.type));
        byteBuffer.put(FourCcCodec.encode(this.subtype));
        byteBuffer.put(FourCcCodec.encode(this.manufacturer));
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        String str = this.name;
        // A null name adds nothing after the two zero words.
        if (str != null) {
            byteBuffer.put(FourCcCodec.encode(str));
        }
    }

    /**
     * Leaves all four string fields null; writeBody checks only name for null.
     */
    public HandlerBox() {
        super(new FullBoxHeader("hdlr"));
    }
}
