/*
 * Lets callers register success and failure listeners with or without the request's
 * ActionParameter. Each overload stores into the single listener field of the base class, so the
 * last one set replaces any earlier one. The option setters are overridden only to return
 * IdDataProxy, so chained calls keep these listener methods.
 */
package com.kelin.proxyfactory

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.usecase.UseCase

/**
 * A proxy whose requests each carry an id, which its listeners get back with the result.
 */
open class IdDataProxy<ID, D> internal constructor(useCaseFactory: (ID, ActionParameter) -> UseCase<D>) :
    IdActionDataProxy<ID, D>(useCaseFactory) {

    /**
     * Wraps the two-argument listener into the base three-argument form, dropping the action.
     */
    fun onSuccess(onSuccess: (id: ID, data: D) -> Unit): IdDataProxy<ID, D> = apply {
        success = { _, id, data -> onSuccess(id, data) }
    }

    fun onSuccess(onSuccess: (action: ActionParameter, id: ID, data: D) -> Unit): IdDataProxy<ID, D> = apply {
        // Stored as is, since it already has the base listener's shape.
        success = onSuccess
    }

    /**
     * A failure listener also stops the automatic failure toast, because the base shows the toast
     * only when no listener is set.
     */
    fun onFailed(onFailed: (id: ID, e: ApiException) -> Unit): IdDataProxy<ID, D> = apply {
        failed = { _, id, e -> onFailed(id, e) }
    }

    fun onFailed(onFailed: (action: ActionParameter, id: ID, e: ApiException) -> Unit): IdDataProxy<ID, D> = apply {
        failed = onFailed
    }

    /**
     * Sends DEFAULT, a LOAD with no pages, for the given id.
     */
    fun request(id: ID) = request(ActionParameter.DEFAULT, id)

    override fun progress(context: Context?, progressTip: String?): IdDataProxy<ID, D> = apply { super.progress(context, progressTip) }

    override fun bind(owner: LifecycleOwner): IdDataProxy<ID, D> = apply { super.bind(owner) }

    override fun offLineEnable(): IdDataProxy<ID, D> = apply { super.offLineEnable() }

    override fun failedAutoTipDisable(): IdDataProxy<ID, D> = apply { super.failedAutoTipDisable() }

    override fun setNotToast(): IdDataProxy<ID, D> = apply { super.setNotToast() }
}
