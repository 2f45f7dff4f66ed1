/*
 * Decodes animated GIFs from an InputStream for Glide. handles accepts the stream only when
 * animation is not disabled and the header parsers identify a GIF. decode reads the whole stream
 * into memory and passes it as a ByteBuffer to a ByteBufferGifDecoder.
 */
package app.gif;

import com.bumptech.glide.load.engine.Resource;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object stream, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) stream;
        // The stream is read in 16 KiB chunks, so a 40 KiB file takes reads of up to 16, 16 and 8
        // KiB before read returns -1.
        ByteArrayOutputStream toByteArray = new ByteArrayOutputStream(16 * 1024);
        byte[] data = null;

        try {
            byte[] bytes = new byte[16 * 1024];

            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                // Only len bytes are copied, because read may fill less than the whole buffer.
                toByteArray.write(bytes, 0, len);
            }

            toByteArray.flush();

            data = toByteArray.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }

        if (data != null) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return this.gifDecoder.decode(buffer, width, height, options);
        }

        return null;
    }

    @Override
    public final boolean handles(Object stream, Options options) throws IOException {
        boolean canHandle;
        InputStream inputStream = (InputStream) stream;

        // DISABLE_ANIMATION is checked first, so the header is not parsed at all when animation is
        // off.
        if (!options.get(GifOptions.DISABLE_ANIMATION) &&
                ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool) == ImageHeaderParser.ImageType.GIF) {
            canHandle = true;
        } else {
            canHandle = false;
        }
        return canHandle;
    }

}
