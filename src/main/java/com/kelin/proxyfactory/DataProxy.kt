/*
 * Runs a request that takes no id through the id-based proxy, using Unit as the id, so results get
 * the same progress, failure and lifecycle handling. The use case ignores the action, so an
 * ActionParameter reaches the listeners but never changes the request. The listener and option
 * setters return DataProxy itself, so a call chain keeps this type.
 */
package com.kelin.proxyfactory

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.usecase.ApiIdRequestUseCase
import io.reactivex.Observable

/**
 * A proxy whose requests carry no id.
 */
class DataProxy<D> internal constructor(request: () -> Observable<D>) :
    IdActionDataProxy<Unit, D>({ id, _ -> ApiIdRequestUseCase(id) { request() } }) {

    /**
     * A success listener that also gets the request's [ActionParameter].
     */
    fun interface ActionSuccess<D> {
        fun onSuccess(action: ActionParameter, data: D)
    }

    // Drops the action and the Unit id; only the data is passed on.
    fun onSuccess(onSuccess: (data: D) -> Unit): DataProxy<D> = apply {
        success = { _, _, data -> onSuccess(data) }
    }

    // Replaces any earlier success listener, since all overloads share one field.
    fun onSuccess(onSuccess: ActionSuccess<D>): DataProxy<D> = apply {
        success = { action, _, data -> onSuccess.onSuccess(action, data) }
    }

    fun onFailed(onFailed: (e: ApiException) -> Unit): DataProxy<D> = apply {
        failed = { _, _, e -> onFailed(e) }
    }

    // Runs with ActionParameter.DEFAULT, that is a plain LOAD.
    fun request() = request(ActionParameter.DEFAULT, Unit)

    // These overrides only narrow the return type; the base class does the work.
    override fun progress(context: Context?, progressTip: String?): DataProxy<D> = apply { super.progress(context, progressTip) }

    override fun bind(owner: LifecycleOwner): DataProxy<D> = apply { super.bind(owner) }

    override fun offLineEnable(): DataProxy<D> = apply { super.offLineEnable() }

    override fun failedAutoTipDisable(): DataProxy<D> = apply { super.failedAutoTipDisable() }

    override fun setNotToast(): DataProxy<D> = apply { super.setNotToast() }
}
