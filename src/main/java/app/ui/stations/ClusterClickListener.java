package app.ui.stations;

import L6.CallbackHolder;

import l8.MarkerClusterManager;

import n6.EventListener;

/**
 * Holds the fragment and station callback for cluster item clicks; invoke only touches the
 * listener's class, so a null listener throws.
 */
public final class ClusterClickListener implements MarkerClusterManager.ItemClickListener, CallbackHolder.Callback {
    public final Object owner;
    public final Object onClickStation;

    public ClusterClickListener(Object owner, Object onClickStation) {

        this.owner = owner;
        this.onClickStation = onClickStation;
    }

    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).getClass();
    }

}
