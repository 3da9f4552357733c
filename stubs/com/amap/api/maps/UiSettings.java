/*
 * Stands in for the AMap SDK (com.amap.api.maps.UiSettings): the map's UI switches. The stand-in
 * map draws no controls or logo; the gesture switch decides whether a drag moves the camera.
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;
    private int logoBottomMargin;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isAllGesturesEnabled() { return allGesturesEnabled; }
    public void setAllGesturesEnabled(boolean enabled) { allGesturesEnabled = enabled; }
    public int getLogoBottomMargin() { return logoBottomMargin; }
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
}
