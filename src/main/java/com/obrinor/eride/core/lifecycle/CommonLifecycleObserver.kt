/*
 * Forwards each lifecycle event of its owner to a listener, together with itself, and holds a
 * callback of type D. On ON_DESTROY it unregisters itself and drops the callback.
 */
package com.obrinor.eride.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import javax.security.auth.Destroyable

/**
 * 通用的生命周期回调监听
 */
class CommonLifecycleObserver<D>(
    var callback: D? = null,
    private val onStateChangedListener: (Lifecycle.Event, CommonLifecycleObserver<D>) -> Unit,
) : LifecycleEventObserver, Destroyable {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onStateChangedListener(event, this)
        // The listener has already run, so it can still read callback during ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            this.callback = null
        }
    }

    override fun destroy() {
        this.callback = null
    }

    override fun isDestroyed() = callback == null
}
