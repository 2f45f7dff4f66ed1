// Stand-in for the Google Maps renderer, which a device has from Google Play services and which
// draws with the device's GL: a map fragment whose map keeps its camera, markers and listeners in
// memory. The served Maps SDK classes above it (GoogleMap, Marker, UiSettings, CameraUpdateFactory,
// BitmapDescriptorFactory) and maps-utils' clustering run on it as on a device; nothing is drawn.
// zoomTo() and tap() do what a finger on the map does.
package mapstandin;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class StandInMap {
    /** The map's view in pixels; the projection maps the camera's target to its middle. */
    static final int SIZE = 1080;

    private static StandInMap last;

    final Handler main = new Handler(Looper.getMainLooper());
    final GoogleMap map;
    final List<MarkerState> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2f;
    boolean myLocationEnabled;
    zzav markerClickListener;
    zzp cameraIdleListener;

    private StandInMap() {
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (method, args) -> mapCall(method, args)));
        last = this;
    }

    /**
     * Sets the map SDK's factories up, as MapsInitializer does from Play services, and has every
     * activity's fragments make this map's fragment where a layout names SupportMapFragment.
     */
    public static void install(Application app) {
        BitmapDescriptorFactory.zza(proxy(zzk.class, (method, args) -> ObjectWrapper.wrap(args.length > 0 ? args[0] : method)));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, StandInMap::cameraUpdate));
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle state) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                        @NonNull
                        @Override
                        public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String name) {
                            return SupportMapFragment.class.getName().equals(name) ? new MapFragment() : super.instantiate(loader, name);
                        }
                    });
                }
            }

            @Override public void onActivityStarted(@NonNull Activity activity) { }
            @Override public void onActivityResumed(@NonNull Activity activity) { }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
    }

    /** The map the last map fragment made. */
    public static StandInMap last() {
        return last;
    }

    /** The markers on the map, in the order they were added. */
    public List<MarkerState> markers() {
        return new ArrayList<>(markers);
    }

    public float zoom() {
        return zoom;
    }

    /** Zooms the camera as a pinch does; the map reports the camera idle afterwards. */
    public void zoomTo(float zoom) {
        // The zoom is kept as given, not held between the map's minimum and maximum as the
        // renderer holds it.
        this.zoom = zoom;
        cameraIdle();
    }

    /** Taps a marker: the map hands it to the marker click listener. */
    public boolean tap(MarkerState marker) {
        try {
            // Only the listener runs: if it returns false or there is none, the camera stays and
            // no info window opens, where the renderer centres on the marker and shows it.
            return markerClickListener != null && markerClickListener.zzb(marker.delegate);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private void cameraIdle() {
        main.post(() -> {
            try {
                if (cameraIdleListener != null) cameraIdleListener.zzb();
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private Object mapCall(String method, Object[] args) {
        switch (method) {
            case "getCameraPosition":
                // Bearing and tilt are always 0 here.
                return new CameraPosition(target, zoom, 0, 0);
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // Every move ends at once, and an animated move's callback is never told it
                // finished.
                Object[] move = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (move[0] != null) target = (LatLng) move[0];
                if (move[1] != null) zoom = (Float) move[1];
                cameraIdle();
                return null;
            case "getUiSettings":
                // The settings take every change and keep none; their getters answer false or 0.
                return proxy(IUiSettingsDelegate.class, (m, a) -> null);
            case "getProjection":
                return proxy(IProjectionDelegate.class, this::projectionCall);
            case "addMarker":
                MarkerState marker = new MarkerState((MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate;
            case "clear":
                markers.clear();
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzav) args[0];
                return null;
            case "setOnCameraIdleListener":
                cameraIdleListener = (zzp) args[0];
                return null;
            case "setMyLocationEnabled":
                // Only recorded: no location layer is drawn and no permission is checked, where
                // the renderer throws SecurityException without location permission.
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "isMyLocationEnabled":
                return myLocationEnabled;
            case "getMaxZoomLevel":
                // Fixed here; the renderer's maximum depends on place and map type.
                return 21f;
            // Any other map call does nothing and answers null, false or 0.
            default:
                return null;
        }
    }

    /** A camera move as a target and a zoom, either of them left as it is when null. */
    private static Object cameraUpdate(String method, Object[] args) {
        switch (method) {
            case "newLatLng":
                return ObjectWrapper.wrap(new Object[] {args[0], null});
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new Object[] {args[0], args[1]});
            case "newCameraPosition":
                CameraPosition position = (CameraPosition) args[0];
                // A position's bearing and tilt are dropped.
                return ObjectWrapper.wrap(new Object[] {position.target, position.zoom});
            case "zoomTo":
                return ObjectWrapper.wrap(new Object[] {null, args[0]});
            default:
                // Other updates, such as fitting bounds, scrolling or zooming by a step, leave the
                // camera where it is.
                return ObjectWrapper.wrap(new Object[] {null, null});
        }
    }

    /** Web Mercator pixels of the whole world at the camera's zoom. */
    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private double[] toWorld(LatLng latLng) {
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        return new double[] {(latLng.longitude / 360 + 0.5) * worldSize(),
                (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * worldSize()};
    }

    private LatLng fromScreen(double x, double y) {
        double[] center = toWorld(target);
        double wx = center[0] + x - SIZE / 2.0, wy = center[1] + y - SIZE / 2.0;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy / worldSize()) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, (wx / worldSize() - 0.5) * 360);
    }

    private Object projectionCall(String method, Object[] args) {
        switch (method) {
            case "toScreenLocation":
            case "toScreenLocationWithAltitude":
                double[] point = toWorld((LatLng) args[0]), center = toWorld(target);
                // The view counts as SIZE pixels square whatever its real size, with 256-pixel
                // tiles: with target (0,0) at zoom 2, LatLng(0,90) lands at (796, 540).
                return ObjectWrapper.wrap(new Point((int) Math.round(point[0] - center[0] + SIZE / 2.0),
                        (int) Math.round(point[1] - center[1] + SIZE / 2.0)));
            case "fromScreenLocation":
                Point screen = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return fromScreen(screen.x, screen.y);
            case "getVisibleRegion":
                LatLng nearLeft = fromScreen(0, SIZE), nearRight = fromScreen(SIZE, SIZE);
                LatLng farLeft = fromScreen(0, 0), farRight = fromScreen(SIZE, 0);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            default:
                return null;
        }
    }

    interface Call {
        Object call(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Call call) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "asBinder":
                    return null;
                case "equals":
                    return self == a[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(self));
                default:
                    Object result = call.call(method.getName(), a);
                    Class<?> returns = method.getReturnType();
                    if (result != null || !returns.isPrimitive() || returns == void.class) return result;
                    if (returns == boolean.class) return false;
                    if (returns == float.class) return 0f;
                    return 0;
            }
        });
    }

    /** One marker on the map: what the app set on it, as the Marker class reads it back. */
    public final class MarkerState {
        final zzaj delegate;
        public LatLng position;
        public String title;
        public String snippet;
        /** What the marker's icon was made from: a Bitmap, or null for the default marker. */
        public Object icon;
        public boolean visible;
        Object tag;
        float alpha;
        float zIndex;

        MarkerState(MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            visible = options.isVisible();
            alpha = options.getAlpha();
            // Only these options are kept; the rest, such as anchor, rotation and draggable, read
            // back as 0 or false.
            zIndex = options.getZIndex();
            delegate = proxy(zzaj.class, this::markerCall);
        }

        private Object markerCall(String method, Object[] args) {
            switch (method) {
                case "zzd": return alpha;
                case "zzf": return zIndex;
                case "zzg": return System.identityHashCode(delegate);
                case "zzi": return ObjectWrapper.wrap(tag);
                case "zzj": return position;
                case "zzk": return "m" + System.identityHashCode(delegate);
                case "zzl": return snippet;
                case "zzm": return title;
                case "zzo": markers.remove(this); return null;
                case "zzp": alpha = (Float) args[0]; return null;
                case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "zzw": position = (LatLng) args[0]; return null;
                case "zzy": snippet = (String) args[0]; return null;
                case "zzz": tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "zzA": title = (String) args[0]; return null;
                case "zzB": visible = (Boolean) args[0]; return null;
                case "zzC": zIndex = (Float) args[0]; return null;
                case "zzE": return args[0] == delegate;
                case "zzI": return visible;
                default: return null;
            }
        }
    }

    /** The map fragment: a plain view in place of the renderer's, and this map once it is asked for. */
    public static final class MapFragment extends SupportMapFragment {
        private StandInMap standIn;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void getMapAsync(@NonNull OnMapReadyCallback callback) {
            if (standIn == null) standIn = new StandInMap();
            StandInMap map = standIn;
            map.main.post(() -> callback.onMapReady(map.map));
        }
    }
}
