/*
 * Fetches the current notification on or off status from the logic API as an Observable Boolean.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

internal object NotificationStatusRequest : () -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        return API.LOGIC.getNotificationStatus()
    }
}
