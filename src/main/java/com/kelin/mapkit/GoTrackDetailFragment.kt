/*
 * Loads one ride's detail for GoTrackDetailDelegate: the ids come from the fragment arguments,
 * MapAPI fetches the detail, and the map step reverse-geocodes the start and end positions into
 * departure and destination text before the response reaches the delegate. setTrackId writes the
 * same keys that initialRequestId reads.
 */
package com.kelin.mapkit

import android.content.Intent

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.kelin.mapkit.api.MapAPI
import com.kelin.mapkit.model.GoTrackDetailResp
import com.kelin.mapkit.model.STTId

import io.reactivex.Observable

class GoTrackDetailFragment : BaseTrackFragment<GoTrackDetailDelegate, GoTrackDetailDelegate.Callback, STTId, GoTrackDetailResp, GoTrackDetailResp>() {

  /**
   * requireArguments throws when there are no arguments and the !! throws on a missing track id,
   * while a missing service or terminal id reads as 0.
   */
  override val initialRequestId by lazy {
    requireArguments().let {
      STTId(it.getLong(KEY_SERVICE_ID), it.getLong(KEY_TERMINAL_ID), requireArguments()
              .getString(KEY_TRACK_ID)!!)
    }
  }
  override val viewCallback: GoTrackDetailDelegate.Callback by lazy { GoTrackDetailDelegateCallback() }

  override fun getApiObservable(id: STTId): Observable<GoTrackDetailResp> {
    return MapAPI.REPO.getGoTrackDetail(id).map {
      // getFromLocation is the synchronous lookup, so each response makes two blocking queries
      // with a 20 radius inside this map step, and an exception there ends the observable with an
      // error.
      val geocodeSearch = GeocodeSearch(context)
      val startLocation = it.startLocation
      val endLocation = it.endLocation
      it.departure = geocodeSearch.getFromLocation(RegeocodeQuery(LatLonPoint(startLocation.latitude, startLocation.longitude), 20f, GeocodeSearch.AMAP)).formatAddress
      it.destination = geocodeSearch.getFromLocation(RegeocodeQuery(LatLonPoint(endLocation.latitude, endLocation.longitude), 20f, GeocodeSearch.AMAP)).formatAddress
      it
    }
  }

  /**
   * Uses the base callback implementation unchanged while also typing as the delegate's Callback.
   */
  private inner class GoTrackDetailDelegateCallback : BaseTrackFragment<GoTrackDetailDelegate,
          GoTrackDetailDelegate.Callback, STTId, GoTrackDetailResp, GoTrackDetailResp>
  .BaseTrackDelegateCallbackImpl(), GoTrackDetailDelegate.Callback

  companion object {

    private const val KEY_SERVICE_ID = "map_kit_key_service_id"
    private const val KEY_TERMINAL_ID = "map_kit_key_terminal_id"
    private const val KEY_TRACK_ID = "key_track_id"

    /**
     * Puts the three ids into the intent extras under the keys read by initialRequestId.
     */
    fun setTrackId(intent: Intent, trackId: String, serviceId: Long, terminalId: Long) {
      intent.run {
        putExtra(KEY_TRACK_ID, trackId)
        putExtra(KEY_SERVICE_ID, serviceId)
        putExtra(KEY_TERMINAL_ID, terminalId)
      }
    }
  }
}
