/*
 * Converts between latitude/longitude and pixel coordinates on a square Web Mercator world
 * worldSize pixels wide, with toLatLng inverting toPixelPoint.
 */
package maps.projection;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

public final class WorldProjection {
    public final double worldSize;

    public WorldProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public final PixelPoint toPixelPoint(LatLng latLng) {
        double x = ((latLng.longitude / 360.0d) + 0.5d) * this.worldSize;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // y runs top to bottom: latitude 0 gives worldSize/2, northern latitudes give smaller y,
        // and ±90 degrees make the log infinite.
        double y = (((Math.log((siny + 1.0d) / (1.0d - siny)) * 0.5d) / -6.283185307179586d) + 0.5d) * this.worldSize;
        return new PixelPoint(x, y);
    }

    public final LatLng toLatLng(Point doublePoint) {
        return new LatLng(90.0d - Math.toDegrees(2.0d * Math.atan(Math.exp(-((0.5d - (doublePoint.y / this.worldSize)) * 2.0d * 3.141592653589793d)))), ((doublePoint.x / this.worldSize) - 0.5d) * 360.0d);
    }
}
