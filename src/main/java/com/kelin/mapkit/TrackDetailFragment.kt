/*
 * Shows one track's detail: the track id comes from the fragment arguments and is fetched through
 * MapAPI. Before the result is emitted, the first and last points of its track line are
 * reverse-geocoded into departure and destination addresses.
 */
package com.kelin.mapkit

import android.content.Intent
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.kelin.mapkit.api.MapAPI
import com.kelin.mapkit.model.TrackDetail
import io.reactivex.Observable

class TrackDetailFragment : BaseTrackFragment<TrackDetailDelegate,
        TrackDetailDelegate.Callback, String, TrackDetail, TrackDetail>() {

    /**
     * The id is read on first access, and the !! throws if the arguments lack KEY_TRACK_ID.
     */
    override val initialRequestId: String by lazy { requireArguments().getString(KEY_TRACK_ID)!! }

    override val viewCallback: TrackDetailDelegate.Callback by lazy { TrackDetailDelegateCallback() }

    override fun getApiObservable(id: String): Observable<TrackDetail> {
        return MapAPI.REPO.getTrackDetail(id).map {
            // getFromLocation blocks, so both lookups run on whatever thread executes this map
            // step.
            val geocodeSearch = GeocodeSearch(context)

            val departure = it.trackLine.firstOrNull()
            val destination = it.trackLine.lastOrNull()

            // Reverse-geocode the first and last track points into readable addresses
            it.departure = if (departure != null) {
                // The query uses a 20 metre search radius with AMap ("autonavi") coordinates.
                val address: RegeocodeAddress = geocodeSearch.getFromLocation(
                        RegeocodeQuery(LatLonPoint(departure.latitude, departure.longitude), 20F, "autonavi"))
                address.formatAddress
            } else {
                // This branch is only reached when trackLine is empty.
                getString(R.string.unknown)
            }

            it.destination = if (destination != null) {
                val address: RegeocodeAddress = geocodeSearch.getFromLocation(
                        RegeocodeQuery(LatLonPoint(destination.latitude, destination.longitude), 20F, "autonavi"))
                address.formatAddress
            } else {
                // Both ends are null together only for an empty line, so the destination repeats
                // the departure's unknown text.
                it.departure
            }

            it
        }
    }

    override fun getInitialRequestId(): String = initialRequestId

    override fun getViewCallback(): TrackDetailDelegate.Callback = viewCallback

    private inner class TrackDetailDelegateCallback : BaseTrackDelegateCallbackImpl(),
            TrackDetailDelegate.Callback

    companion object {
        private const val KEY_TRACK_ID = "key_track_id"

        /**
         * This writes the same key that initialRequestId reads.
         */
        fun setTrackId(intent: Intent, trackId: String) {
            intent.putExtra(KEY_TRACK_ID, trackId)
        }
    }
}
