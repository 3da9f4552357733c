/*
 * Loads one trip's detail by its id and turns the start and end coordinates into addresses before
 * the data is shown. Callers put the id into the launching Intent with setTrackId, and it is read
 * lazily from the fragment arguments on first use. getApiObservable maps the TrackDetail response
 * through two reverse-geocode lookups on the first and last track points and stores the formatted
 * addresses in departure and destination.
 */
package com.obrinor.eride.ui.map

import android.content.Intent
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.TrackDetail
import io.reactivex.Observable

/**
 * 行程轨迹详情界面
 * 参数:
 * 1. KEY_TRACK_ID 行程轨迹id
 */
class TrackDetailFragment : BaseTrackFragment<TrackDetailDelegate, TrackDetailDelegate.Callback, String, TrackDetail, TrackDetail>() {
    /**
     * The !! throws if the key is absent, so the fragment must be started with arguments set
     * through setTrackId.
     */
    override val initialRequestId by lazy { requireArguments().getString(KEY_TRACK_ID)!! }
    override val viewCallback: TrackDetailDelegate.Callback by lazy { TrackDetailDelegateCallback() }

    /**
     * Adds no members; it only joins the base callback behaviour to this delegate's Callback type.
     */
    private inner class TrackDetailDelegateCallback : BaseTrackDelegateCallbackImpl(), TrackDetailDelegate.Callback
    override fun getApiObservable(id: String): Observable<TrackDetail> =
            API.LOGIC.getTrackDetail(id)
                    .map {
                        // getFromLocation is AMap's synchronous lookup, so each geocode blocks the
                        // thread this map runs on.
                        val geocoderSearch = GeocodeSearch(context)
                        val startLocation = it.trackLine.firstOrNull()
                        val endLocation = it.trackLine.lastOrNull()
                        it.departure = if (startLocation != null) {
                            // 20F is the search radius in metres, and GeocodeSearch.AMAP marks the
                            // point as AMap coordinates.
                            geocoderSearch.getFromLocation(RegeocodeQuery(LatLonPoint(startLocation.latitude, startLocation.longitude), 20F, GeocodeSearch.AMAP)).formatAddress
                        } else {
                            // Only an empty track line reaches here, and the departure then shows
                            // the unknown text.
                            getString(R.string.unknown)
                        }
                        it.destination = if (endLocation != null) {
                            geocoderSearch.getFromLocation(RegeocodeQuery(LatLonPoint(endLocation.latitude, endLocation.longitude), 20F, GeocodeSearch.AMAP)).formatAddress
                        } else {
                            // endLocation is null only when the track line is empty, so the
                            // destination repeats the unknown departure text; a one-point track
                            // geocodes the same point twice.
                            it.departure
                        }
                        it
                    }

    companion object {
        private const val KEY_TRACK_ID = "key_track_id"

        fun setTrackId(intent: Intent, trackId: String) {
            intent.putExtra(KEY_TRACK_ID, trackId)
        }
    }
}
