/*
 * Stands in for the AMap SDK (com.amap.api.maps.AMap): the map model behind a MapView. It keeps the
 * camera, markers, polylines, ground overlays and the my-location layer (placed at the location
 * that the eride.location setting gives), draws them on a plain background, answers touches with
 * drags, marker clicks and map clicks, and renders itself into a bitmap for a screenshot.
 */
package com.amap.api.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.amap.api.location.StandInLocation;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener { void onMapLoaded(); }

    public interface OnMapTouchListener { void onTouch(MotionEvent event); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private static final String KEY_CAMERA = "com.amap.api.maps.camera";
    private static final int LAND_COLOR = Color.rgb(0xF2, 0xEF, 0xE9);
    private static final float PIN_RADIUS = 16f;
    private static final float ACCURACY_RADIUS = 48f;

    private final MapView view;
    private final Runnable redraw;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition camera;
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private Point pointToCenter;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LatLng myLocation;
    private boolean loaded;
    private int markerCount;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private final List<OnMapTouchListener> mapTouchListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
        redraw = view::invalidate;
        camera = new CameraPosition(new LatLng(StandInLocation.DEFAULT_LATITUDE, StandInLocation.DEFAULT_LONGITUDE), 10f, 0f, 0f);
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() { return projection; }

    public CameraPosition getCameraPosition() { return camera; }

    public float getMaxZoomLevel() { return maxZoom; }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        setCamera(camera, false, false);
    }

    public float getMinZoomLevel() { return minZoom; }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        setCamera(camera, false, false);
    }

    /** Draws the camera target at this view pixel instead of the view's centre. */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
        redraw.run();
    }

    public void moveCamera(CameraUpdate update) { setCamera(update.positionFor(this), true, true); }

    /**
     * Jumps to the new camera at once and reports it as both changing and finished. The real AMap
     * SDK animates the camera to the new position over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, "Marker" + (++markerCount), markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, redraw);
        groundOverlays.add(overlay);
        redraw.run();
        return overlay;
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        locate();
    }

    public int getMyLocationType() {
        return myLocationStyle == null ? MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE : myLocationStyle.getMyLocationType();
    }

    public void setMyLocationType(int type) {
        if (myLocationStyle == null) myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(type);
        locate();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) { mapLoadedListener = listener; }

    public void setOnMapTouchListener(OnMapTouchListener listener) { mapTouchListener = listener; }

    public void addOnMapTouchListener(OnMapTouchListener listener) { mapTouchListeners.add(listener); }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void addOnMapClickListener(OnMapClickListener listener) { mapClickListeners.add(listener); }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }

    /** Renders the map as it is now and hands the bitmap over on the main thread. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width()), Math.max(1, height()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        handler.post(() -> listener.onMapScreenShot(bitmap, 1));
    }

    double centerX() { return pointToCenter != null ? pointToCenter.x : width() / 2.0; }

    double centerY() { return pointToCenter != null ? pointToCenter.y : height() / 2.0; }

    int width() { return view.getWidth(); }

    int height() { return view.getHeight(); }

    private void setCamera(CameraPosition position, boolean change, boolean finish) {
        camera = new CameraPosition(position.getTarget(), Math.max(minZoom, Math.min(maxZoom, position.getZoom())),
                position.getTilt(), position.getBearing());
        redraw.run();
        if (cameraChangeListener != null && change) cameraChangeListener.onCameraChange(camera);
        if (cameraChangeListener != null && finish) cameraChangeListener.onCameraChangeFinish(camera);
    }

    /** Puts the location dot at the configured location; types 1 to 4 also centre the camera on it. */
    private void locate() {
        // Reads the location only once, when the layer is switched on or its style or type
        // changes. The real AMap SDK keeps moving the dot as new device fixes arrive.
        double[] at = myLocationEnabled ? StandInLocation.coordinates() : null;
        myLocation = at == null ? null : new LatLng(at[0], at[1]);
        int type = getMyLocationType();
        if (myLocation != null && type >= 1 && type <= 4) moveCamera(CameraUpdateFactory.newLatLng(myLocation));
        else redraw.run();
    }

    void onLayout() {
        if (loaded) return;
        loaded = true;
        handler.post(() -> {
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    void save(Bundle outState) {
        LatLng target = camera.getTarget();
        outState.putDoubleArray(KEY_CAMERA, new double[]{target.getLatitude(), target.getLongitude(),
                camera.getZoom(), camera.getTilt(), camera.getBearing()});
    }

    void restore(Bundle savedState) {
        double[] saved = savedState == null ? null : savedState.getDoubleArray(KEY_CAMERA);
        if (saved != null) camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]);
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
        for (OnMapTouchListener listener : new ArrayList<>(mapTouchListeners)) listener.onTouch(event);
        float x = event.getX(), y = event.getY();
        // Only a one-finger drag, which pans the camera, is handled here. Pinch zoom, double-tap
        // zoom, rotation and tilt gestures do nothing, while the real SDK handles them.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!uiSettings.isAllGesturesEnabled()) break;
                if (!dragging && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) break;
                dragging = true;
                setCamera(new CameraPosition(projection.fromScreen(centerX() + lastX - x, centerY() + lastY - y),
                        camera.getZoom(), camera.getTilt(), camera.getBearing()), true, false);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) setCamera(camera, false, true);
                else if (event.getActionMasked() == MotionEvent.ACTION_UP) click(x, y);
                dragging = false;
                break;
        }
    }

    /** A tap on a marker's icon goes to the marker listener, any other tap to the map listeners. */
    private void click(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) continue;
            double[] at = projection.toScreen(marker.getPosition());
            Bitmap icon = iconOf(marker);
            float w = icon != null ? icon.getWidth() : 2 * PIN_RADIUS, h = icon != null ? icon.getHeight() : 2 * PIN_RADIUS;
            if (Math.abs(x - at[0]) <= w / 2 && y <= at[1] && y >= at[1] - h) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        LatLng at = projection.fromScreen(x, y);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) listener.onMapClick(at);
    }

    private Bitmap iconOf(Marker marker) {
        BitmapDescriptor icon = marker.getIcons().isEmpty() ? null : marker.getIcons().get(0);
        return icon == null ? null : icon.getBitmap(view.getResources());
    }

    void draw(Canvas canvas) {
        // A single flat colour stands where the real AMap SDK draws its base map tiles, so only
        // ground overlays, lines, the location layer and markers appear.
        canvas.drawColor(LAND_COLOR);
        Resources resources = view.getResources();
        List<GroundOverlay> overlays = new ArrayList<>(groundOverlays);
        overlays.sort(Comparator.comparingDouble(GroundOverlay::getZIndex));
        for (GroundOverlay overlay : overlays) {
            Bitmap image = overlay.getImage() == null ? null : overlay.getImage().getBitmap(resources);
            if (!overlay.isVisible() || image == null || overlay.getBounds() == null) continue;
            double[] nw = projection.toScreen(new LatLng(overlay.getBounds().getNortheast().getLatitude(), overlay.getBounds().getSouthwest().getLongitude()));
            double[] se = projection.toScreen(new LatLng(overlay.getBounds().getSouthwest().getLatitude(), overlay.getBounds().getNortheast().getLongitude()));
            canvas.drawBitmap(image, null, new RectF((float) nw[0], (float) nw[1], (float) se[0], (float) se[1]), null);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < line.getPoints().size(); i++) {
                double[] a = projection.toScreen(line.getPoints().get(i - 1)), b = projection.toScreen(line.getPoints().get(i));
                canvas.drawLine((float) a[0], (float) a[1], (float) b[0], (float) b[1], paint);
            }
        }
        if (myLocation != null && myLocationStyle != null) {
            double[] at = projection.toScreen(myLocation);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            // The accuracy ring has a fixed 48-pixel radius at every zoom, while the real SDK
            // sizes the ring to the fix's accuracy in metres.
            canvas.drawCircle((float) at[0], (float) at[1], ACCURACY_RADIUS, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle((float) at[0], (float) at[1], ACCURACY_RADIUS, paint);
            BitmapDescriptor icon = myLocationStyle.getMyLocationIcon();
            Bitmap bitmap = icon == null ? null : icon.getBitmap(resources);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, (float) at[0] - bitmap.getWidth() / 2f, (float) at[1] - bitmap.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x12, 0x66, 0xFF));
                canvas.drawCircle((float) at[0], (float) at[1], PIN_RADIUS / 2, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        for (Marker marker : markers) {
            if (marker.getPosition() == null) continue;
            double[] at = projection.toScreen(marker.getPosition());
            Bitmap icon = iconOf(marker);
            // Draws each icon upright with its bottom centre on the point and ignores the marker's
            // rotateAngle. The real SDK turns the icon by that angle.
            if (icon != null) canvas.drawBitmap(icon, (float) at[0] - icon.getWidth() / 2f, (float) at[1] - icon.getHeight(), null);
            else canvas.drawCircle((float) at[0], (float) at[1] - PIN_RADIUS, PIN_RADIUS, paint);
        }
    }
}
