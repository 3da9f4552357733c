/*
 * Requests the current user's available points from API.LOGIC.getMyAvailablePoints, emitting the
 * count as a Long.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

internal object MyAvailablePointsCountSource: () -> Observable<Long> {
    /**
     * Invokes the function.
     */
    override fun invoke(): Observable<Long> = API.LOGIC.getMyAvailablePoints()
}
