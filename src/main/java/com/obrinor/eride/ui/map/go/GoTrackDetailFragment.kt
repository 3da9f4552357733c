/*
 * Loads a go-trip's detail and reverse-geocodes its start and end into addresses. The request id
 * is an STTId that joins the current user's serviceId and terminalId with the trip id from the
 * fragment arguments, which callers set with setTrackId. getApiObservable maps the
 * GoTrackDetailResp, looking up the response's own startLocation and endLocation and storing the
 * addresses in departure and destination.
 */
package com.obrinor.eride.ui.map.go

import android.content.Intent
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.GoTrackDetailResp
import com.obrinor.eride.domain.model.STTId
import com.obrinor.eride.ui.map.BaseTrackFragment
import com.obrinor.eride.user.UserManager
import io.reactivex.Observable

/**
 * 行程轨迹详情界面(电动go)
 * 参数:
 * 1. KEY_TRACK_ID 行程轨迹id
 */
class GoTrackDetailFragment : BaseTrackFragment<GoTrackDetailDelegate, GoTrackDetailDelegate.Callback, STTId, GoTrackDetailResp, GoTrackDetailResp>() {
    /**
     * Ids come from the user at first access; a later user change is not picked up.
     */
    override val initialRequestId by lazy {
        val user = UserManager.getInstance().user
        val serviceId = user.serviceId
        val terminalId = user.terminalId
        // The !! throws if the launching Intent was not given a trip id through setTrackId.
        val trackId = requireArguments().getString(KEY_TRACK_ID)!!
        STTId(serviceId, terminalId, trackId)
    }
    override val viewCallback: GoTrackDetailDelegate.Callback by lazy { GoTrackDetailDelegateCallback() }

    private inner class GoTrackDetailDelegateCallback : BaseTrackDelegateCallbackImpl(), GoTrackDetailDelegate.Callback
    /**
     * Unlike TrackDetailFragment, there is no empty-track branch: both lookups run on every
     * response, one per location field.
     */
    override fun getApiObservable(id: STTId): Observable<GoTrackDetailResp> =
            API.LOGIC.getGoTrackDetail(id)
                    .map {
                        val geocoderSearch = GeocodeSearch(context)
                        val startLocation = it.startLocation
                        val endLocation = it.endLocation
                        // Same 20 metre radius and AMap coordinate type as TrackDetailFragment,
                        // and the call blocks the emitting thread in the same way.
                        val startAddresses = geocoderSearch.getFromLocation(RegeocodeQuery(LatLonPoint(startLocation.latitude, startLocation.longitude), 20F, GeocodeSearch.AMAP))
                        it.departure = startAddresses.formatAddress
                        val endAddresses = geocoderSearch.getFromLocation(RegeocodeQuery(LatLonPoint(endLocation.latitude, endLocation.longitude), 20F, GeocodeSearch.AMAP))
                        it.destination = endAddresses.formatAddress
                        it
                    }

    companion object {
        /**
         * Same key string as TrackDetailFragment, but each fragment reads only its own arguments.
         */
        private const val KEY_TRACK_ID = "key_track_id"

        /**
         * Only the trip id travels in the Intent; the service and terminal ids come from the user
         * when initialRequestId is first read.
         */
        fun setTrackId(intent: Intent, trackId: String) {
            intent.putExtra(KEY_TRACK_ID, trackId)
        }
    }
}
