/*
 * Clock source that SysTimer delegates its time reads and service-time updates to.
 */
package com.obrinor.eride.domain

interface SysTimerHandler {
    fun currentTimeMillis(): Long
    fun updateServiceTime(timeMillis: Long)
    fun checkCurrentTimeMillis()
}
