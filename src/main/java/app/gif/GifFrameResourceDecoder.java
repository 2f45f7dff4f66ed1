/*
 * Glide ResourceDecoder that casts its model to a GifDecoder and returns that decoder's next frame
 * as a BitmapResource backed by the given bitmap pool. The requested width and height are ignored.
 */
package app.gif;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class GifFrameResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object o, Options options) throws IOException {
        // Accepts every model without checking; decode then casts it to GifDecoder, which throws
        // ClassCastException for any other type.
        return true;
    }

    @Override
    public final Resource decode(Object o, int width, int height, Options options) throws IOException {
        GifDecoder gifDecoder = (GifDecoder) o;
        return BitmapResource.obtain(gifDecoder.getNextFrame(), bitmapPool);
    }
}
