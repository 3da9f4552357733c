package com.obrinor.eride.util

import com.kelin.logger.Logger

/**
 * Log lines of one developer, written through the logger (so only in debug builds).
 */
object LogHelper {

    val kelin = DeveloperLog()

    class DeveloperLog internal constructor() {
        fun d(tag: String, msg: String) {
            Logger.system(tag)?.d(msg)
        }

        fun e(tag: String, msg: String) {
            Logger.system(tag)?.e(msg)
        }
    }
}
