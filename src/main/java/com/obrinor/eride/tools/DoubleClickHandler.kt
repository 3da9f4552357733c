/*
 * Detects repeated clicks by keeping the time of the last click for each view id and comparing the
 * gap with a window.
 */
package com.obrinor.eride.tools

import android.util.SparseArray
import android.view.View

class DoubleClickHandler(private val timeSpace: Long = 500) {
    /**
     * Keyed by view id, so views sharing an id, such as all with View.NO_ID, share one slot.
     */
    private val clickPool = SparseArray<Long>()

    fun isDoubleClick(view: View, duration: Long? = timeSpace): Boolean {
        return isDoubleClick(view.id, duration)
    }

    fun isDoubleClick(id: Int, duration: Long? = timeSpace): Boolean {
        val lastTime = clickPool[id]
        val time = System.currentTimeMillis()
        // A null duration falls back to timeSpace. With 500 ms, clicks at 1000 and 1400 give
        // false, then true (400 ≤ 500).
        val result = lastTime != null && time - lastTime <= (duration ?: timeSpace)
        // The time is stored on every call, even when the call reports a repeat, so steady tapping
        // at 450 ms keeps returning true.
        clickPool.put(id, time)
        return result
    }

    fun isNotFastClick(view: View, duration: Long? = timeSpace): Boolean = !isDoubleClick(view, duration)

    /**
     * Runs [onClick] only when the click on [view] is not a fast repeat.
     */
    fun safeClick(view: View, onClick: () -> Unit) {
        if (isNotFastClick(view)) onClick()
    }
}
