/*
 * Declares the track operations that the map pages call, each as an RxJava Observable of the
 * unwrapped result: starting a track, stopping it and finding the last one for a service and
 * terminal pair, paging trip lists by page and size, and loading one track's detail.
 */
package com.kelin.mapkit.api

import com.kelin.mapkit.model.GoTrackDetailResp
import com.kelin.mapkit.model.STId
import com.kelin.mapkit.model.STTId
import com.kelin.mapkit.model.TrackDetail
import com.kelin.mapkit.model.TrackGroup
import io.reactivex.Observable

/**
 * The track data the map pages load.
 */
interface MapRepo {
    fun startTrack(stId: STId): Observable<Long>

    fun stopTrack(stId: STId, trackId: Long): Observable<Boolean>

    fun getGoTrackList(id: STId, page: Int, size: Int): Observable<List<TrackGroup>>

    fun getTrackHistoryList(imei: String, page: Int, size: Int): Observable<List<TrackGroup>>

    fun getGoTrackDetail(sttId: STTId): Observable<GoTrackDetailResp>

    fun queryLastTrackId(stId: STId): Observable<Long>

    fun getTrackDetail(id: String): Observable<TrackDetail>
}
