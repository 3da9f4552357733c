/*
 * Shows one historical vehicle track as a BaseTrackDelegate. It supplies the fragment_track_detail
 * layout, the map view and back button, and a map move space derived from screen height with
 * factor 0.14. bindView attaches a bottom translation helper to the track info card.
 * setInitialData draws the line from its first to its last point and fills the mileage, time,
 * speed, battery and address text views.
 */
package com.kelin.mapkit

import android.view.View
import android.widget.TextView
import com.amap.api.maps.TextureMapView
import com.kelin.mapkit.model.TrackDetail
import com.kelin.mapkit.tools.MultiViewBottomTranslationYHelper
import com.kelin.uikit.formatToReal
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DeviceUtil

/**
 * 车辆历史轨迹详情delegate
 */
class TrackDetailDelegate : BaseTrackDelegate<TrackDetailDelegate.Callback, TrackDetail>() {
    override val rootLayoutId: Int get() = R.layout.fragment_track_detail

    override val mapView: TextureMapView get() = containerView.findViewById(R.id.mvMap)

    override val navigationBackView: View get() = containerView.findViewById(R.id.ivNavigationBack)

    /**
     * Lazy, so the screen height is read from context only on first use, not at construction.
     */
    override val mapMoveSpace: Float by lazy {
        DeviceUtil.getScreenHeightF(context, 0.14)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The track info card moves by 280dp.
        val cardViewsMoveSpace = 280.dp2pxF
        MultiViewBottomTranslationYHelper.of(
            cardViewsMoveSpace,
            containerView.findViewById(R.id.cvTrackInfo)
        ).startTranslation()
    }

    override fun setInitialData(data: TrackDetail) {
        val track = data.trackLine
        // With fewer than two points no track is drawn, but every text field below is still
        // filled.
        if (track.size >= 2)
            this.setTrack(
                track.first(),
                track.last(),
                track
            )

        // Mileage is divided by 1000 before formatting to one decimal with the km suffix; for
        // example, 12345 becomes 12.345 before formatting.
        containerView.findViewById<TextView>(R.id.tvMileage).text =
            "${(data.mileage / 1000.0).formatToReal(false, 1)}${getString(R.string.km)}"
        containerView.findViewById<TextView>(R.id.tvTimeRange).text =
            "${data.timeStart} - ${data.timeEnd}"
        containerView.findViewById<TextView>(R.id.tvDuration).text =
            data.duration
        // speed and powerConsumption are already strings; only unit strings are appended.
        containerView.findViewById<TextView>(R.id.tvSpeed).text =
            data.speed + getString(R.string.km_h)
        containerView.findViewById<TextView>(R.id.tvBattery).text =
            data.powerConsumption + getString(R.string.per_cent)
        containerView.findViewById<TextView>(R.id.tvDeparture).text =
            data.departure
        containerView.findViewById<TextView>(R.id.tvDestination).text =
            data.destination
    }

    /**
     * Adds nothing to the base callback.
     */
    interface Callback: BaseTrackDelegate.BaseTrackDelegateCallback
}
