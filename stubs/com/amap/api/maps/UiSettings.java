/*
 * Stand-in for AMap's UiSettings (the map renderer cannot run here): which controls the map view
 * shows (the my-location button, the scale bar).
 */
package com.amap.api.maps;

public class UiSettings {

    private final Runnable onChange;
    private boolean myLocationButtonEnabled = false;
    private boolean scaleControlsEnabled = false;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        onChange.run();
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }
}
