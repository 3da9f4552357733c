/*
 * Keeps a list of callbacks of type C and delivers calls to every live one through notify. Each
 * callback is wrapped so that, when bound to a LifecycleOwner with bind, it drops out on its own
 * once that owner is destroyed. register adds an unbound entry, and remove and removeAll drop
 * entries by hand. Every change to the list passes the new count to the optional size listener.
 */
package com.obrinor.eride.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbacks<C>(private val callbacksSizeChanged: ((Int) -> Unit)?) {

    /**
     * On ON_DESTROY the wrapper first clears its callback, so a notify already looping over a
     * snapshot skips it. It then leaves the list, reports the new size and detaches itself from
     * the owner.
     */
    private inner class CallbackWrapper(source: C) : LifecycleEventObserver {
        var callback: C? = source
            private set

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callback = null
                innerCallbacks.remove(this)
                callbacksSizeChanged?.invoke(innerCallbacks.size)
                source.lifecycle.removeObserver(this)
            }
        }
    }

    constructor() : this(null)

    private val innerCallbacks = mutableListOf<CallbackWrapper>()

    /**
     * Loops over a copy of the list, so a block that registers or removes callbacks does not
     * disturb the loop. Entries whose callback has been cleared are skipped.
     */
    fun notify(block: LifecycleCallbacks<C>.(C) -> Unit) {
        innerCallbacks.toList().forEach { it.callback?.run { block(this) } }
    }

    /**
     * 注册回调[source]，并与[owner]的生命周期绑定，当[owner]销毁时会自动移除该回调。
     *
     * @return 如果[owner]已处于[Lifecycle.State.DESTROYED]状态则不做任何注册并返回false，否则注册并返回true。
     */
    fun bind(owner: LifecycleOwner, source: C): Boolean {
        when (owner.lifecycle.currentState) {
            //DESTROYED状态下而已方法不做任何处理;
            Lifecycle.State.DESTROYED -> return false
            else -> {
                val wrapper = CallbackWrapper(source)
                owner.lifecycle.addObserver(wrapper)
                innerCallbacks.add(wrapper)
                callbacksSizeChanged?.invoke(innerCallbacks.size)
                return true
            }
        }
    }

    /**
     * 注册回调[source]，不与任何生命周期绑定，需要手动调用[remove]或[removeAll]移除。
     */
    fun register(source: C) {
        innerCallbacks.add(CallbackWrapper(source))
        callbacksSizeChanged?.invoke(innerCallbacks.size)
    }

    /**
     * 移除回调[source]，同时移除所有已失效的回调。
     */
    fun remove(source: C) {
        // Also purges wrappers already cleared by destruction; matching uses equals, so every
        // entry equal to source is removed, not only the first.
        innerCallbacks.removeAll { it.callback == null || it.callback == source }
        callbacksSizeChanged?.invoke(innerCallbacks.size)
    }

    /**
     * 强制移除所有已注册的回调。
     */
    fun removeAll() {
        innerCallbacks.clear()
        callbacksSizeChanged?.invoke(innerCallbacks.size)
    }
}
