/*
 * Writes a looked-up address into the delegate's address row; nothing happens while the fragment
 * has no view delegate.
 */
package com.obrinor.eride.ui.map

import com.obrinor.eride.domain.model.MapPoint

internal class LocationDecodeSuccess(private val owner: LocationDecodeProxyCreator)
    : (MapPoint, String) -> Unit {
    override fun invoke(point: MapPoint, data: String) {
        owner.fragment.viewDelegate?.updateAddress(data)
    }
}
