/*
 * Serializable holder mapping page names to BasicFragment classes; page<F>(name) registers F,
 * replacing any class already stored under that name.
 */
package com.kelin.uikit.common

import com.kelin.uikit.BasicFragment
import java.io.Serializable

internal class PageConfigurationWrapper : Serializable {
    val pages = mutableMapOf<String, Class<out BasicFragment>>()

    inline fun <reified F : BasicFragment> page(name: String) {
        pages[name] = F::class.java
    }
}
