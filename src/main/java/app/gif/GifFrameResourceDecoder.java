package app.gif;

import engine.Resource;

import gifdecoder.GifDecoder;

import pool.BitmapPool;

import load.Options;
import load.ResourceDecoder;

import bitmap.BitmapResource;

import java.io.IOException;

public final class GifFrameResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object o, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(Object o, int width, int height, Options options) throws IOException {
        GifDecoder gifDecoder = (GifDecoder) o;
        return BitmapResource.obtain(gifDecoder.getNextFrame(), bitmapPool);
    }
}
