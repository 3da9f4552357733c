/*
 * Sends the wanted notification state, true for on, to the logic API and returns its Observable
 * Boolean.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

internal object SwitchNotificationRequest : (Boolean) -> Observable<Boolean> {
    override fun invoke(open: Boolean): Observable<Boolean> {
        return API.LOGIC.switchNotificationStatus(open)
    }
}
