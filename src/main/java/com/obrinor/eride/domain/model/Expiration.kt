/*
 * Derives expiry state from implementer-supplied timestamps against SysTimer's current time.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.toNoNull
import com.kelin.uikit.formatDate

interface Expiration {
    val expirationAt: Long
    val finalAt: Long
    val hasDisabled: Boolean
        get() = SysTimer.currentTimeMillis() >= finalAt

    /**
     * An expirationAt of zero or less means no expiry, so this and hasExpiresSoon stay false.
     */
    val hasExpires: Boolean
        get() = expirationAt > 0 && SysTimer.currentTimeMillis() >= expirationAt

    /**
     * With day 3 the window is 259,200,000 ms, and an expiry that has already passed also counts.
     */
    fun hasExpiresSoon(day: Int): Boolean {
        return expirationAt > 0 && expirationAt - SysTimer.currentTimeMillis() <= day * 24L * 3600 * 1000
    }

    val smartServiceExpirationStr: String
        get() = expirationAt.formatDate().toNoNull()
}
