/*
 * Sized box of type "enof"; the second constructor forwards a given header, start position and
 * size.
 */
package app.media;

public final class EndOfFileBox extends SizedBox {

    public EndOfFileBox() {
        super(new BoxHeader("enof"));
    }

    public EndOfFileBox(BoxHeader type, int startPos, int boxSize) {
        super(type, startPos, boxSize);
    }
}
