/*
 * Stand-in for AMap's LocationSource (the map renderer cannot run here): a source of the device's
 * position for the map. The map activates it with a listener and the source reports each position
 * to that listener.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
