/*
 * Base for targets that paint a loaded resource into an ImageView and keep it playing if it is
 * animatable. onResourceReady passes the resource to the subclass's setResource, then remembers it
 * and starts it when it is an Animatable. onStart and onStop resume or pause that remembered
 * animation as the host lifecycle changes. The start, failure and clear callbacks drop the
 * resource and show the given placeholder drawable instead.
 */
package image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    /**
     * The resource now shown if it is an Animatable, otherwise null. onStart and onStop act on it,
     * so it must be reset whenever the shown resource changes.
     */
    public Animatable animatable;

    public ImageViewTarget(View view) {
        super(view);
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    public abstract void setResource(Z obj);

    @Override
    public final void onResourceReady(Object obj) {
        setResource((Z) obj);
        // Animated resources start playing as soon as they are shown
        Animatable current = null;
        if (obj != null && (obj instanceof Animatable)) {
            current = (Animatable) obj;
        }
        this.animatable = current;
        if (current != null) {
            current.start();
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // setResource(null) runs before the placeholder is set, so a subclass that writes the null
        // into the view cannot wipe out the placeholder afterwards.
        setResource((Z) null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource((Z) null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Only the clear path stops the running animation before forgetting it. The start and
        // failure paths just drop the reference.
        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }
        setResource((Z) null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
