/*
 * Builds the looking-car proxy: LookingCarRequest sends the message, progress shows on the
 * fragment's activity, and LookingCarSuccess or LookingCarFailure toasts the result.
 * requireActivity runs when the proxy is built, so the fragment must be attached at that point.
 */
package com.obrinor.eride.ui.map

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.typemodel.MessageToCarType

internal class LookingCarProxyCreator(
        val fragment: CarLocationMapFragment
) : () -> IdDataProxy<MessageToCarType, Boolean> {

    override fun invoke(): IdDataProxy<MessageToCarType, Boolean> {
        return ProxyFactory.createIdProxy(LookingCarRequest(this)).bind(fragment)
                .progress(fragment.requireActivity())
                .onSuccess(LookingCarSuccess)
                .onFailed(LookingCarFailure)
    }
}
