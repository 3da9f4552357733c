/*
 * Fills a trip detail screen: it gives BaseTrackDelegate this screen's layout, map view, back
 * button and a map move space of 0.14 of screen height, then draws the route and fills the text
 * fields. bindView runs the base binding first and then starts a 280dp bottom translation on the
 * trip info card. setInitialData draws the route only when the track line has a start and an end
 * point, then writes mileage, times, duration, speed, battery use and both addresses into the
 * layout's text views.
 */
package com.obrinor.eride.ui.map

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.amap.api.maps.TextureMapView
import com.obrinor.eride.R
import com.obrinor.eride.domain.formatToReal
import com.obrinor.eride.domain.model.TrackDetail
import com.obrinor.eride.tools.MultiViewBottomTranslationYHelper
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.presenter.ViewPresenter

/**
 * 行程轨迹详情界面
 */
class TrackDetailDelegate : BaseTrackDelegate<TrackDetailDelegate.Callback, TrackDetail>() {
    override fun getMapView() = containerView.findViewById<TextureMapView>(R.id.mvMap)
    override fun getNavigationBackView() = containerView.findViewById<View>(R.id.ivNavigationBack)
    override val rootLayoutId get() = R.layout.fragment_track_detail
    override fun getMapMoveSpace() = DeviceUtil.getScreenHeightF(context, 0.14)

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // 滚动view
        val translationY = 280.dp2pxF
        MultiViewBottomTranslationYHelper.of(
                translationY,
                containerView.findViewById<CardView>(R.id.cvTrackInfo),
        ).startTranslation()
    }

    override fun setInitialData(data: TrackDetail) {
        data.trackLine.also {
            // Tracks with zero or one point draw no route, but the text fields below are still
            // filled.
            if (it.size >= 2) {
                setTrack(it.first(), it.last(), it)
            }
        }

        // Mileage arrives in metres and is shown in km, e.g. 2500 becomes 2.5 followed by the km
        // text.
        containerView.findViewById<TextView>(R.id.tvMileage).text = (data.mileage / 1000F).formatToReal(scale = 1) + getString(R.string.km)
        containerView.findViewById<TextView>(R.id.tvTimeRange).text = data.timeStart + " - " + data.timeEnd
        containerView.findViewById<TextView>(R.id.tvDuration).text = data.duration
        containerView.findViewById<TextView>(R.id.tvSpeed).text = data.speed + getString(R.string.km_h)
        containerView.findViewById<TextView>(R.id.tvBattery).text = data.powerConsumption + getString(R.string.per_cent)
        // Departure and destination are the addresses that TrackDetailFragment fills in by reverse
        // geocoding.
        containerView.findViewById<TextView>(R.id.tvDeparture).text = data.departure
        containerView.findViewById<TextView>(R.id.tvDestination).text = data.destination
    }

    interface Callback : BaseTrackDelegateCallback
}
