/*
 * Base for OTA managers that holds one progress listener and one state listener, each cleared when
 * its owner's lifecycle reaches ON_DESTROY. Work is dispatched through a UI job scheduler to the
 * subclass's handleJob. Progress listeners are accepted only when a subclass turns
 * canListenProgress on. destroy tears the scheduler down once.
 */
package com.obrinor.eride.core.carmanager.ota

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.core.carmanager.executors.JobScheduler
import com.obrinor.eride.core.carmanager.executors.JobSchedulers
import com.obrinor.eride.core.lifecycle.CommonLifecycleObserver
import com.obrinor.eride.domain.model.OtaProgressState
import javax.security.auth.Destroyable

abstract class AbsOtaManager : OtaManager, Destroyable {

    protected var onOtaStateChangedListener: ((OtaProgressState) -> Unit)? = null
    protected var onOtaProgressListener: ((Double) -> Unit)? = null

    /**
     * Created on first access, so the first use of job, including destroy, builds the scheduler.
     */
    protected val job: JobScheduler by lazy {
        JobSchedulers.createUI(this::handleJob)
    }

    override fun registerOtaProgressListener(
        owner: LifecycleOwner,
        onProgress: (Double) -> Unit
    ): Boolean {
        // With the default false, nothing is stored and false is returned.
        if(canListenProgress) {
            onOtaProgressListener = onProgress
            owner.lifecycle.addObserver(CommonLifecycleObserver<Any>(onStateChangedListener = { event, _ ->
                if(event == Lifecycle.Event.ON_DESTROY && onOtaProgressListener === onProgress) {
                    onOtaProgressListener = null
                }
            }))
        }
        return canListenProgress
    }

    override fun registerOtaStateChangedListener(
        owner: LifecycleOwner,
        onStateChanged: (OtaProgressState) -> Unit
    ) {
        // Only one listener is held, so a later registration replaces the earlier one.
        onOtaStateChangedListener = onStateChanged
        owner.lifecycle.addObserver(CommonLifecycleObserver<Any>(onStateChangedListener = { event, _ ->
            if(event == Lifecycle.Event.ON_DESTROY && onOtaStateChangedListener === onStateChanged) {
                onOtaStateChangedListener = null
            }
        }))
    }

    private var isDestroyed = false

    override fun destroy() {
        // This guard makes repeated destroy calls no-ops.
        if(isDestroyed.not()) {
            isDestroyed = true
            job.destroy()
        }
    }

    override fun isDestroyed(): Boolean = isDestroyed

    open val canListenProgress: Boolean
        get() = false

    abstract fun handleJob(msg: Message)
}
