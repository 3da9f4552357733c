/*
 * Handles a location result. The fragment's currentLocation is overwritten even with null, and
 * only a non-null location starts a closest-store lookup built from its coordinates. A returned
 * store becomes the fragment's selected store and goes to the view delegate if one exists; no
 * failure handler is attached.
 */
package com.obrinor.eride.ui.bindcar

import com.obrinor.eride.domain.model.AMapLocation
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.StoreListReq

class BindCarStep3FragmentOnViewCreated1(
    private val fragment: BindCarStep3Fragment
) : Function1<AMapLocation?, Unit> {


    override fun invoke(location: AMapLocation?) {
        fragment.currentLocation = location
        if (location != null) {
            ProxyFactory.createIdProxy { it: StoreListReq ->
                API.LOGIC.getClosestStore(it)
            }.setNotToast()
                .onSuccess { _, data ->
                    fragment.selectedStore = data
                    fragment.viewDelegate?.onStoreSelected(data)
                }.request(StoreListReq(0).also {
                    it.area = Int.MAX_VALUE
                    it.latitude = location.latitude
                    it.longitude = location.longitude
                })
        }
    }


}
