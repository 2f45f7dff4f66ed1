package app.ui.stations;

import com.google.maps.android.clustering.ClusterManager;
import com.talvario.ipragaz.features.stations.domain.model.Station;

import java.util.EventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the fragment and station callback for cluster item clicks; a null listener is skipped.
 */
public final class ClusterClickListener implements ClusterManager.OnClusterItemClickListener<Station> {
    public final Object owner;
    public final Object onClickStation;

    public ClusterClickListener(Object owner, Object onClickStation) {

        this.owner = owner;
        this.onClickStation = onClickStation;
    }

    /**
     * A tapped station goes to the station callback, which opens its sheet; the tap is then
     * handled.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean onClusterItemClick(Station station) {
        if (onClickStation != null) {
            ((Function1<Station, Unit>) onClickStation).invoke(station);
        }
        return true;
    }

    public final void invoke(Object listener) {
        ((EventListener) listener).getClass();
    }

}
