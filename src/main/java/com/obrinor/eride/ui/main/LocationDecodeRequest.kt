/*
 * Maps a MapPoint to the Observable String that MapKit.decodeLocation returns for it.
 */
package com.obrinor.eride.ui.main

import com.kelin.mapkit.model.MapPoint

import io.reactivex.Observable

internal object LocationDecodeRequest : (MapPoint) -> Observable<String> {

    override fun invoke(it: MapPoint): Observable<String> = com.kelin.mapkit.MapKit.decodeLocation(it)
}
