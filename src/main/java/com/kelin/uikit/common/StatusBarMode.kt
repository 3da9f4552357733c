/*
 * Status bar modes form a closed set of singletons, each carrying a fixed integer code from one to
 * three.
 */
package com.kelin.uikit.common

sealed class StatusBarMode(val code: Int) {

    data object Light : StatusBarMode(1)
    data object Dark : StatusBarMode(2)
    data object Gone : StatusBarMode(3)

    companion object {

        /**
         * Built once on first access, guarded by a lock.
         */
        val values: List<StatusBarMode> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            listOf(Light, Dark, Gone)
        }
    }
}
