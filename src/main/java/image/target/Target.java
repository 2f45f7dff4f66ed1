/*
 * Contract for an object that receives an image load. It holds its Request, reports its size
 * through a SizeReadyCallback, and is called as a load starts, succeeds, fails or is cleared, as
 * well as for lifecycle events.
 */
package image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;

public interface Target<R> extends LifecycleListener {
    Request getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request request);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    /**
     * The resource arrives untyped. ImageViewTarget casts it to R before use.
     */
    void onResourceReady(Object obj);
}
