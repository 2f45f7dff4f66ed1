/*
 * Plays a GIF one frame at a time. loadNextFrame advances the GifDecoder and asks Glide to render
 * the new frame into a DelayTarget, which posts itself to a main-looper Handler at the frame's due
 * time. The handler passes it to onFrameLoaded, which makes it the current frame, notifies the
 * FrameCallbacks and posts the old frame for clearing. onFrameLoaded then starts the next load, so
 * only one load is in flight at a time. The isRunning, isLoadingFrame and isCleared flags,
 * together with the queued target, decide whether a finished frame is shown, parked or dropped.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import checks.ArgumentChecks;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import transformation.GifFrameTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {

    /**
     * FrameCallback entries notified, from last to first, each time a new frame becomes current.
     */
    public final ArrayList callbacks;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    public final GifDecoder gifDecoder;
    public final RequestManager requestManager;
    public RequestBuilder<Bitmap> requestBuilder;
    public boolean isCleared;
    /**
     * Set while a frame request is in flight, so loadNextFrame does not start a second one.
     */
    public boolean isLoadingFrame;
    public boolean isRunning;
    public int byteSize;
    public int width;
    public int height;
    public Transformation<Bitmap> frameTransformation;
    /**
     * Frame supplied at construction; it goes back to the bitmap pool once the first decoded frame
     * is shown.
     */
    public Bitmap firstFrame;
    /**
     * Target of the latest frame request.
     */
    public DelayTarget pending;
    /**
     * Frame now on display; it is replaced, and the old one posted for clearing, on each new
     * frame.
     */
    public DelayTarget current;
    /**
     * A frame that finished while playback was stopped; it is shown first when loading resumes.
     */
    public DelayTarget queued;

    public GifFrameLoader(Glide glide, StandardGifDecoder gifDecoder, int width, int height, GifFrameTransformation transformation, Bitmap firstFrame) {
        super();
        BitmapPool mBitmapPool = glide.bitmapPool;
        RequestManager mRequestManager = Glide.with(glide.d.getBaseContext());
        // The request is sized to the width and height passed in, whereas the width and height
        // fields are later taken from firstFrame.
        RequestBuilder<Bitmap> mRequestBuilder = Glide.with(glide.d.getBaseContext()).asBitmap().apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.b).p().m().override(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = mRequestManager;
        // Frame delivery (message 1) and clearing (message 2) are handled on the main looper.
        this.handler = new Handler(Looper.getMainLooper(), (Handler.Callback)(new FrameHandlerCallback()));
        this.bitmapPool = mBitmapPool;
        this.requestBuilder = mRequestBuilder;
        this.gifDecoder = gifDecoder;
        // Must run after requestBuilder is assigned, because it adds the transformation onto that
        // builder.
        applyTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        if ( isRunning && !isLoadingFrame ) {

            DelayTarget nextTarget = queued;

            // A parked frame is shown before anything new is decoded, so no frame is skipped after
            // a pause.
            if (nextTarget != null) {
                queued = null;
                this.onFrameLoaded(nextTarget);
                return;
            }
            isLoadingFrame = true;

            GifDecoder decoder = this.gifDecoder;

            // The delay is read before advance, so it belongs to the frame now on display. A 100
            // ms delay makes the next frame due 100 ms from now.
            long targetTime = SystemClock.uptimeMillis() + (long) decoder.getNextDelay();
            decoder.advance();
            pending = new DelayTarget(this.handler, decoder.getCurrentFrameIndex(), targetTime);
            RequestBuilder<Bitmap> builder = this.requestBuilder;

            // A random signature keeps every frame request out of the cache.
            RequestBuilder<Bitmap> request = builder.apply(new RequestOptions().signature(
                    new ObjectKey(Math.random()))).load(decoder);

            // Glide delivers the result on the main-thread executor; the DelayTarget then holds it
            // until its due time.
            request.into(pending, null,
                    request, Executors.MAIN_THREAD_EXECUTOR);
        }
    }

    public final void onFrameLoaded(DelayTarget target) {
        isLoadingFrame = false;
        // Once the loader is cleared, a finished frame is not shown; it is posted for clearing
        // instead.
        if (isCleared) {
            this.handler.obtainMessage(2, target).sendToTarget();
            return;
        }
        if (!isRunning) {
            this.queued = target;
            return;
        }
        // A target whose bitmap was cleared carries no frame: it is skipped, but the next load
        // still starts below.
        if (target.resource != null) {
            Bitmap fFrame = firstFrame;

            if (fFrame != null) {
                bitmapPool.put(fFrame);
                firstFrame = null;
            }

            DelayTarget last = current;

            current = target;

            // Walking backwards means a callback that removes itself does not shift the entries
            // still to be visited.
            for (int index = callbacks.size() - 1; index >= 0; index--) {
                FrameCallback fC = (FrameCallback)callbacks.get(index);
                fC.onFrameReady();
            }

            // The previous frame is cleared only after the callbacks have switched to the new one,
            // and through a posted message rather than directly.
            if (last != null) {
                this.handler.obtainMessage(2, last).sendToTarget();
            }
        }

        this.loadNextFrame();

    }

    public final void applyTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        ArgumentChecks.checkNotNull(transformation, "Argument must not be null");
        this.frameTransformation = transformation;
        ArgumentChecks.checkNotNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;

        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation, true));
        // byteSize, width and height all describe firstFrame.
        this.byteSize = Util.getBitmapByteSize(firstFrame);

        this.width = firstFrame.getWidth();
        this.height = firstFrame.getHeight();
    }

    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            int what = message.what;

            // 1: a frame is due for display, 2: a target should be cleared.
            if (what == 1) {
                GifFrameLoader.this.onFrameLoaded((DelayTarget)message.obj);
                // Message 1 is reported as handled; message 2 and any other code fall through to
                // false.
                return true;
            } else if (what == 2) {
                DelayTarget target = (DelayTarget)message.obj;
                GifFrameLoader.this.requestManager.clear(target);
            }

            return false;
        }
    }

    public static final class DelayTarget extends CustomTarget {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        /**
         * Keeps the bitmap and posts message 1 with sendMessageAtTime at targetTime. targetTime is
         * on the uptimeMillis clock, so a frame decoded early still waits out its delay. The
         * parameter variable is reused to hold the Message.
         */
        @Override
        public final void g(Object resource) {
            this.resource = (Bitmap) resource;
            Handler h = handler;

            resource = h.obtainMessage(1, this);
            h.sendMessageAtTime((Message) resource, targetTime);
        }

        /**
         * Dropping the bitmap lets onFrameLoaded treat this target as empty.
         */
        @Override
        public final void onLoadCleared(Drawable placeholder) {
            resource = (Bitmap)null;
        }
        
    }

    /**
     * onFrameLoaded calls this on each registered callback after current has changed.
     */
    public interface FrameCallback {
        void onFrameReady();
    }

}
