/*
 * A Bitmap target that declares no members, so all of its behaviour comes from BaseTarget.
 */
package image.target;

import android.graphics.Bitmap;

public final class BitmapPreloadTarget extends BaseTarget<Bitmap> {
}
