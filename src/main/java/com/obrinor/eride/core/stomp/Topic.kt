/*
 * Subscribes to a named topic with a message callback, and unsubscribes, lifecycle-aware.
 */
package com.obrinor.eride.core.stomp

import androidx.lifecycle.LifecycleObserver

interface Topic<out R>:LifecycleObserver {
    val topic:String
    fun doTopic(onMessage:(R)->Unit)
    fun unTopic(destroy:Boolean = false)
}
