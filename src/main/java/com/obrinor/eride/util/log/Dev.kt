/*
 * Lists the developers known to the logger, each with a display name and a log tag.
 */
package com.obrinor.eride.util.log

import com.kelin.logger.Developer

enum class Dev(override val devName: String, override val tag: String) : Developer {
    Kelin("alex", "@Alex@"),
}
