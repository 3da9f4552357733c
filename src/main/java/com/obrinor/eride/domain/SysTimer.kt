/*
 * Global clock that passes each call on to a single SysTimerHandler registered through init.
 */
package com.obrinor.eride.domain

object SysTimer : SysTimerHandler {

    /**
     * Throws until init has run, while the other two calls do nothing.
     */
    override fun currentTimeMillis(): Long =
        (handler ?: throw NullPointerException("You must call the SysTimer.init() method first!")).currentTimeMillis()

    override fun updateServiceTime(timeMillis: Long) {
        handler?.updateServiceTime(timeMillis)
    }

    override fun checkCurrentTimeMillis() {
        handler?.checkCurrentTimeMillis()
    }

    private var handler: SysTimerHandler? = null

    fun init(handler: SysTimerHandler) {
        // Keeps only the first handler, and later init calls are ignored.
        if (this.handler == null) this.handler = handler
    }

}
