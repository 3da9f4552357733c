/*
 * Wraps the map service calls as Observables, unwrapping each response's data field and converting
 * beans into model types with the mapping extensions. startTrack, stopTrack and queryLastTrackId
 * share one track id kept in SharedPreferences. startTrack stores the returned id, stopTrack
 * clears it, and queryLastTrackId falls back to it when the request fails. The fallback can only
 * return a real id between a successful start and its stop.
 */
package com.kelin.mapkit.api

import android.content.Context

import androidx.core.content.edit

import com.kelin.mapkit.model.GoTrackDetailResp
import com.kelin.mapkit.model.STId
import com.kelin.mapkit.model.STTId
import com.kelin.mapkit.model.TrackDetail
import com.kelin.mapkit.model.TrackGroup

import io.reactivex.Observable

internal class MapRepoImpl(context: Context, baseUrl: String,
                           versionName: String, flavors: String, isDebugMode: Boolean) :
        MapAbsApi(context, baseUrl, versionName, flavors, isDebugMode),
        MapRepo {

    /**
     * Created on first use and then reused by every call.
     */
    private val api: MapLogicApi by lazy {
        getApiService(MapLogicApi::class.java) as MapLogicApi
    }

    // 当获取最新的track ID异常时，返回最后一次正确的Track ID
    private var lastTrackId: Long
        get() = context.getSharedPreferences("com_pdkj_map_kit_data_SharedPreferencesConfigs", Context.MODE_PRIVATE)
                .getLong("last_track_id", -1)
        set(value) {
            // Zero means clear: the key is removed, so the getter reads the default -1 afterwards,
            // not 0.
            if (value == 0L) {
                context.getSharedPreferences("com_pdkj_map_kit_data_SharedPreferencesConfigs", Context.MODE_PRIVATE)
                        .edit { remove("last_track_id") }
            } else {
                context.getSharedPreferences("com_pdkj_map_kit_data_SharedPreferencesConfigs", Context.MODE_PRIVATE)
                        .edit { putLong("last_track_id", value) }
            }
        }

    override fun startTrack(stId: STId): Observable<Long> {
        return api.startTrack(stId.serviceId, stId.terminalId).map {
            // The id is stored only when data is non-null, and it passes through unchanged.
            it.data?.also { id -> lastTrackId = id }
        }
    }

    override fun stopTrack(stId: STId, trackId: Long): Observable<Boolean> {
        // The response body is ignored. Any successful emission clears the stored id and yields
        // true. An error propagates and leaves the id stored.
        return api.stopTrack(stId.serviceId, stId.terminalId, trackId).map { lastTrackId = 0L; true }
    }

    override fun getGoTrackList(id: STId, page: Int, size: Int): Observable<List<TrackGroup>> {
        val arrayOfPairs = arrayOf(
                "serviceSid" to id.serviceId,
                "serviceTid" to id.terminalId,
                "page" to page,
                "size" to size
        )
        return api.getGoTrackList(createFields(*arrayOfPairs)).map {
            it.data?.map { goTrackGroupBean -> goTrackGroupBean.mapToGoTrackGroup() }
        }
    }

    override fun getTrackHistoryList(imei: String, page: Int, size: Int): Observable<List<TrackGroup>> {
        return api.getTrackHistoryList(imei, page, size).map { it.data?.toMutableList() }
    }

    override fun getGoTrackDetail(sttId: STTId): Observable<GoTrackDetailResp> {
        return api.getGoTrackDetail(sttId.serviceId, sttId.terminalId, sttId.trackId).map {
            it.data?.mapToGoTrackDetailResp()
        }
    }

    override fun queryLastTrackId(stId: STId): Observable<Long> {
        // A null data field becomes -1. Only a failed request falls back to the stored id, which
        // is itself -1 before any start or after stopTrack.
        return api.queryLastTrackId(stId.serviceId, stId.terminalId)
                .map { it.data?: -1L }
                .onErrorReturn { lastTrackId }
    }

    override fun getTrackDetail(id: String): Observable<TrackDetail> {
        return api.getTrackDetail(id).map { it.data }
    }
}
