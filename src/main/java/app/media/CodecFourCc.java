/*
 * Sets DEFAULT_CODEC to 0 and, during class initialization, pairs three be keys with
 * four-character codec tags in a HashMap.
 */
package app.media;

import com.uxcam.internals.be;

import java.util.HashMap;

public final class CodecFourCc {
    public static final int DEFAULT_CODEC;

    static {
        DEFAULT_CODEC = 0;

        // Fill table with FourCC code of each codec.
        HashMap<be, String> fourccMap = new HashMap<be, String>();
        fourccMap.put(be.MPEG2, "m2v1");
        fourccMap.put(be.H264, "avc1");
        fourccMap.put(be.J2K, "mjp2");
    }

}
