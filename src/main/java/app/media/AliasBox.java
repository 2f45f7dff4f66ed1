package app.media;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The {@code alis} data reference entry.
 */
public final class AliasBox extends AtomBase {
    public static final int DEFAULT_FLAGS = 1;

    static {
        HashSet<Integer> knownFlags = new HashSet<>();
        knownFlags.add(14);
        knownFlags.add(15);
    }

    public AliasBox() {
        // Flags start at 1, the self-reference form, which is the one handled below.
        super(new FullBoxHeader("alis", DEFAULT_FLAGS));
    }

    @Override
    public final void describe(StringBuilder out) {
        super.describe(out);
        out.append(": ");

        // Only the self-reference form is handled
        if ((flags & 1) == 0) {
          throw null;
        }
        // Flag bit 0 marks the self-reference form.
        out.append("\'self\'");
    }

    @Override
    public final void writeTo(ByteBuffer buffer) {
        // The top byte (version) is written as 0. Only the low 24 bits of flags go into the
        // full-box header word.
        buffer.putInt(flags & 0xFFFFFF);
        if ((flags & 1) == 0) {
          T.FourCcCodec.encode(null);
          throw null;
        }
    }

}
