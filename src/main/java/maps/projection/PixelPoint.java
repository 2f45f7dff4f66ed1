package maps.projection;

import com.google.maps.android.geometry.Point;

/**
 * A pixel-space point with no state beyond Point.
 */
@Deprecated
public final class PixelPoint extends Point {
    public PixelPoint(double x, double y) {
        super(x, y);
    }
}
