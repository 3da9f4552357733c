/*
 * Runs jobs in order on one Looper thread: each job is a Message posted to a Handler that passes
 * it to the callback. Jobs can be posted at once or after a delay, and removed by what and obj.
 * After destroy, the callback is dropped, pending messages are cleared and new posts are refused
 * with a warning.
 */
package com.obrinor.eride.core.carmanager.executors

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.kelin.logger.Logger
import com.obrinor.eride.util.sendToTargetDelay

/**
 * Desc: The job sequential execution scheduler.
 * @param looper is jobs of the looper thread.
 */
class JobScheduler(private val looper: Looper, private var callback: ((Message) -> Unit)? = null) :
    IJobScheduler {

    /**
     * A message handled after destroy meets a null callback and is ignored.
     */
    private val handler = object : Handler(looper) {
        override fun handleMessage(msg: Message) {
            callback?.invoke(msg)
        }
    }
    private var isDestroyed: Boolean = false

    override fun doJob(what: Int, obj: Any?, arg1: Int, arg2: Int) {
        obtainMessage(what, arg1, arg2, obj)?.sendToTarget()
    }

    override fun doJobDelay(delayMillis: Long, what: Int, obj: Any?, arg1: Int, arg2: Int) {
        val message = obtainMessage(what, arg1, arg2, obj)
        if (message != null) message.sendToTargetDelay(delayMillis)
    }

    /**
     * Shared gate for both posting paths: once destroyed it returns null, so nothing is queued.
     */
    private fun obtainMessage(what: Int, arg1: Int, arg2: Int, obj: Any?): Message? {
        if (isDestroyed) {
            Logger.system("JobScheduler")?.w("The JobScheduler is destroyed early, can't obtain Message with what=$what & obj=$obj.")
            return null
        }
        return Message.obtain(handler, what, arg1, arg2, obj)
    }

    override fun removeJob(what: Int, obj: Any?) {
        if (isDestroyed) return
        // A null obj removes every pending message with this what, whatever its obj.
        handler.removeMessages(what, obj)
    }

    override fun isDestroyed(): Boolean = isDestroyed

    override fun destroy() {
        // The null token in removeCallbacksAndMessages clears every pending message and callback
        // on this handler.
        isDestroyed = true
        this.callback = null
        handler.removeCallbacksAndMessages(null)
    }

}
