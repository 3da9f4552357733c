/*
 * Keeps a listener in a shared list while its lifecycle lives. Building a wrapper adds it to the
 * list, and the destroy event removes it, detaches it and drops the listener.
 */
package com.obrinor.eride.ui.ugc.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a listener in the given pool until the observed lifecycle is destroyed.
 */
internal class ListenerWrapper<T>(private val pool: MutableList<ListenerWrapper<T>>, listener: T) : LifecycleEventObserver {

    var listener: T? = listener

    init {
        pool.add(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            pool.remove(this)
            source.lifecycle.removeObserver(this)
            // After this, a caller still holding the wrapper gets a null listener and so invokes
            // nothing.
            listener = null
        }
    }

}
