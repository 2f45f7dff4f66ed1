/*
 * Compresses a decoded Bitmap into JPEG bytes at full quality (100) and wraps them in a byte-array
 * resource. The source bitmap resource is recycled once its bytes are written.
 */
package image.transcode;

import android.graphics.Bitmap;

import app.data.fetch.ByteArrayResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(final Resource<Bitmap> toTranscode, final Options options) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // Recycling after compress hands the bitmap back; it must not be read again once its bytes
        // are in os.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
