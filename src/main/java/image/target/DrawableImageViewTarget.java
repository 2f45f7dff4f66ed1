/*
 * Shows a loaded Drawable by handing it to the wrapped ImageView. ImageViewTarget calls
 * setResource with null when a load starts, fails or is cleared.
 */
package image.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(View view) {
        super(view);
    }

    @Override
    public final void setResource(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
