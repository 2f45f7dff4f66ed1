/*
 * Groups a Glide bitmap pool, array pool, content resolver and header parser list into one object
 * of public final fields.
 */
package K2;

import android.content.ContentResolver;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class c_2 {

    public final BitmapPool a;
    public final ArrayPool b;
    public final ContentResolver c;
    public final List<ImageHeaderParser> d;

    /**
     * Parameter order differs from field order, so the parsers end up in d.
     */
    public c_2(
        List<ImageHeaderParser> parsers,
        BitmapPool pool,
        ArrayPool arrayPool,
        ContentResolver resolver) {
        this.a = pool;
        this.b = arrayPool;
        this.c = resolver;
        this.d = parsers;
    }
}
