/*
 * Keeps a connection-state callback in a shared pool keyed by the callback's hash code, and
 * removes it from that pool and from the lifecycle when the owner is destroyed.
 */
package com.obrinor.eride.core.carmanager.callbacks

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ConnectStateChangedListenerWrapper(
    private val pool: SparseArray<ConnectStateChangedListenerWrapper>,
    private var listener: ((Boolean) -> Unit)? = null
) : LifecycleEventObserver {

    init {
        pool.put(listener.hashCode(), this)
    }

    fun onConnectStateChanged(isConnected: Boolean) {
        listener?.invoke(isConnected)
    }

    fun destroy(owner: LifecycleOwner? = null) {
        owner?.lifecycle?.removeObserver(this)
        // This must run before the listener is cleared, because a null listener hashes to 0 and
        // would miss the original key.
        pool.remove(listener.hashCode())
        listener = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY triggers cleanup.
        if (event === Lifecycle.Event.ON_DESTROY) {
            destroy(source)
        }
    }
}
