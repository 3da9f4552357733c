/*
 * Ties a location callback to a lifecycle: the observer puts itself into a shared list when built,
 * so location updates reach it. On ON_DESTROY it leaves that list, drops its callback and
 * unregisters itself.
 */
package com.obrinor.eride.util.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.domain.model.MapPoint

internal class LocationChangedObserver(
    private val pool: ArrayList<LocationChangedObserver>,
    listener: (MapPoint) -> Unit
) : LifecycleEventObserver {
    private var innerListener: ((MapPoint) -> Unit)? = listener

    init {
        pool.add(this)
    }

    fun onGotLocation(location: MapPoint) {
        innerListener?.invoke(location)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            pool.remove(this)
            // Clearing the callback makes any later onGotLocation a no-op.
            innerListener = null
            source.lifecycle.removeObserver(this)
        }
    }
}
