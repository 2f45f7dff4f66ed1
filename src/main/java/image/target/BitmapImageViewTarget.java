/*
 * Shows a loaded Bitmap by casting the wrapped view to ImageView. The lifecycle, placeholder and
 * animation handling is inherited from ImageViewTarget.
 */
package image.target;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(View view) {
        super(view);
    }

    @Override
    public final void setResource(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
