/*
 * Stateless request function that sends the pair's first and second values, in that order, to
 * setCarUnlockPsw.
 */
package com.obrinor.eride.util

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MyKeyItem
import io.reactivex.Observable

object PswKeyRequestFunction : (Pair<String, String>) -> Observable<MyKeyItem> {
    override fun invoke(it: Pair<String, String>): Observable<MyKeyItem> {
        return API.LOGIC.setCarUnlockPsw(it.first, it.second)
    }
}
