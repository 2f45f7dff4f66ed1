package maps.projection;

import geometry.DoublePoint;

/**
 * A pixel-space point with no state beyond DoublePoint.
 */
@Deprecated
public final class PixelPoint extends DoublePoint {
    public PixelPoint(double x, double y) {
        super(x, y);
    }
}
