/*
 * Holds one pending add-key callback per key type, keyed by the type's code and tied to a
 * lifecycle owner. The add-key flow registers a callback with ready, and the result later reaches
 * it through setResult.
 */
package com.obrinor.eride.core.carmanager.callbacks

import android.util.SparseArray
import androidx.core.util.valueIterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.core.lifecycle.CommonLifecycleObserver
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.MyKeyItem

internal class AddKeyResultManager {

    private val callbackPool = SparseArray<CommonLifecycleObserver<(MyKeyItem?) -> Unit>>()

    fun ready(owner: LifecycleOwner, type: CarKeys, onKey: (MyKeyItem?) -> Unit){
        var observer = callbackPool[type.code]
        if(observer != null && !observer.isDestroyed) {
            observer.callback = onKey
            return
        }
        observer = CommonLifecycleObserver(onKey) { event, observer ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                val idx = callbackPool.indexOfValue(observer)
                if (idx >= 0) callbackPool.removeAt(idx)
            }
        }
        owner.lifecycle.addObserver(observer)
        // put replaces any earlier entry under the same code, so each key type keeps at most one
        // callback.
        callbackPool.put(type.code, observer)
    }

    /**
     * The key goes to the callback for that type, which may be null for key types that yield no
     * key item. The observer is then destroyed. A type with no entry is ignored.
     */
    fun setResult(type: CarKeys, keys: MyKeyItem?) {
        callbackPool[type.code]?.let {
            it.callback?.invoke(keys)
            it.destroy()
        }
    }

    /**
     * Destroys every observer still held, but does not remove them from the pool.
     */
    fun destroy() {
        callbackPool.valueIterator().forEach {
            it.destroy()
        }
    }

}
