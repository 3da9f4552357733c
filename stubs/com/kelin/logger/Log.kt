// Stand-in for the com.kelin logger library (not served by the registry): writes to android.util.Log.
package com.kelin.logger

/** One tag's writer; [enabled] false drops every line. */
class Log internal constructor(private val tag: String, private val showThread: Boolean, private val enabled: Boolean) {

    private fun text(msg: Any?): String = if (showThread) "[${Thread.currentThread().name}] $msg" else msg.toString()

    @JvmOverloads
    fun d(msg: Any?, throwable: Throwable? = null) { if (enabled) android.util.Log.d(tag, text(msg), throwable) }

    @JvmOverloads
    fun i(msg: Any?, throwable: Throwable? = null) { if (enabled) android.util.Log.i(tag, text(msg), throwable) }

    @JvmOverloads
    fun w(msg: Any?, throwable: Throwable? = null) { if (enabled) android.util.Log.w(tag, text(msg), throwable) }

    @JvmOverloads
    fun e(msg: Any?, throwable: Throwable? = null) { if (enabled) android.util.Log.e(tag, text(msg), throwable) }
}
