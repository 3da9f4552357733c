/*
 * Stands in for the AMap SDK (com.amap.api.navi.view.RouteOverLay): draws a navigation path on the
 * map as one polyline in the look its RouteOverlayOptions give.
 */
package com.amap.api.navi.view;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private AMap map;
    private AMapNaviPath path;
    private RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
    private Polyline line;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public RouteOverlayOptions getRouteOverlayOptions() { return routeOverlayOptions; }

    public void setRouteOverlayOptions(RouteOverlayOptions options) { routeOverlayOptions = options; }

    /** A path that is on the map is redrawn at once. */
    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
        if (line != null) addToMap();
    }

    public void addToMap() {
        removeFromMap();
        if (map == null || path == null) return;
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng point : path.getCoordList()) points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        line = map.addPolyline(new PolylineOptions().addAll(points)
                .width(routeOverlayOptions.getLineWidth()).color(routeOverlayOptions.getLineColor()));
    }

    public void removeFromMap() {
        if (line != null) line.remove();
        line = null;
    }

    public void destroy() {
        removeFromMap();
        map = null;
        path = null;
    }
}
