/*
 * Wraps a lambda as a LiveData Observer, passing each onChanged value straight to it.
 */
package com.obrinor.eride.data.cache.dp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 函数适配器
 * 把函数包装成观察者。
 */
internal class FunctionObserverAdapter<T>(private val function: (t: T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped lambda, so adapters around the same lambda compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
