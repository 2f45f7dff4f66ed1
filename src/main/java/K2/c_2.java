package K2;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

/**
 * Holds the header parsers, pools and content resolver, stored as given without copying.
 */
public final class c_2 {

    public final b_2 a;
    public final M2.b_2 b;
    public final ContentResolver c;
    public final List<ImageHeaderParser> d;

    public c_2(
        List<ImageHeaderParser> parsers,
        b_2 pool,
        M2.b_2 arrayPool,
        ContentResolver resolver) {
        this.a = pool;
        this.b = arrayPool;
        this.c = resolver;
        this.d = parsers;
    }
}
