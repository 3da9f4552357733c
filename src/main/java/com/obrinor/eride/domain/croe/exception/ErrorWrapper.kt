/*
 * Holds an atomic error counter, a last-error time, and limits: eight errors, 120000 ms.
 */
package com.obrinor.eride.domain.croe.exception

import java.util.concurrent.atomic.AtomicInteger

class ErrorWrapper {
    var count = AtomicInteger(0)

    var lastTime = 0L

    companion object {
        const val MAX_ERROR_COUNT = 8
        //2min
        const val MAX_ERROR_PERIOD = 2 * 60 * 1000
    }
}
