/*
 * Schedules numbered jobs and ties its own teardown to an Android lifecycle, so that once bound,
 * the owner's ON_DESTROY event destroys the scheduler.
 */
package com.obrinor.eride.core.carmanager.executors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import javax.security.auth.Destroyable

interface IJobScheduler : LifecycleEventObserver, Destroyable {

    fun bindLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

    fun doJob(what: Int, obj: Any? = null, arg1: Int = 0, arg2: Int = 0)

    fun doJobDelay(delayMillis: Long, what: Int, obj: Any? = null, arg1: Int = 0, arg2: Int = 0)

    fun removeJob(what: Int, obj: Any? = null)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled, and the observer is removed after destroy() so the lifecycle
        // stops delivering events to a scheduler that is already torn down.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
            source.lifecycle.removeObserver(this)
        }
    }
}
