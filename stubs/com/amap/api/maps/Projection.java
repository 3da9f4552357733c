/*
 * Stands in for the AMap SDK (com.amap.api.maps.Projection): Web Mercator conversion between
 * coordinates and the map view's pixels, for the current camera (256 px world at zoom 0).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;

    Projection(AMap map) { this.map = map; }

    static double mercX(double lng) { return (lng + 180) / 360; }

    static double mercY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lng(double x) { return x * 360 - 180; }

    static double lat(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }

    private static double worldSize(float zoom) { return 256 * Math.pow(2, zoom); }

    /** Pixel position of the point in the map view: {x, y}. */
    double[] toScreen(LatLng point) {
        // Ignores the camera's tilt and bearing, so every conversion treats the map as flat and
        // north-up. The real AMap projection follows the rotated, tilted view.
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        return new double[]{
                map.centerX() + (mercX(point.getLongitude()) - mercX(camera.getTarget().getLongitude())) * size,
                map.centerY() + (mercY(point.getLatitude()) - mercY(camera.getTarget().getLatitude())) * size};
    }

    LatLng fromScreen(double x, double y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        return new LatLng(lat(mercY(camera.getTarget().getLatitude()) + (y - map.centerY()) / size),
                lng(mercX(camera.getTarget().getLongitude()) + (x - map.centerX()) / size));
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreen(0, map.height()), fromScreen(map.width(), 0)));
    }
}
