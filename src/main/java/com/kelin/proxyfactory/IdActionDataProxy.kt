package com.kelin.proxyfactory

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.usecase.UseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.net.UnknownHostException

/**
 * Runs one use case per request and reports each result to the listeners with the request's
 * [ActionParameter] and id. A progress dialog shows from the first request until the last one
 * ends. A failure goes through [Toaster.handError]; the failure listener gets it, or without one a
 * failure toast shows unless it was disabled. Work still running ends when the bound owner is
 * destroyed.
 */
abstract class IdActionDataProxy<ID, D> internal constructor(
    private val useCaseFactory: (ID, ActionParameter) -> UseCase<D>
) : LifecycleEventObserver {

    private val works = CompositeDisposable()
    private var owner: LifecycleOwner? = null
    private var progressContext: Context? = null
    private var progressTip: String? = null
    private var offLineEnabled = false
    private var failedToast = true
    internal var success: ((ActionParameter, ID, D) -> Unit)? = null
    internal var failed: ((ActionParameter, ID, ApiException) -> Unit)? = null

    val isWorking: Boolean get() = works.size() > 0

    fun isNotWorking() = !isWorking

    /**
     * Shows a progress dialog on [context] while a request runs.
     */
    open fun progress(context: Context?, progressTip: String? = null): IdActionDataProxy<ID, D> = apply {
        progressContext = context
        this.progressTip = progressTip
    }

    /**
     * Ends the running requests when [owner] is destroyed.
     */
    open fun bind(owner: LifecycleOwner): IdActionDataProxy<ID, D> = apply {
        this.owner?.lifecycle?.removeObserver(this)
        this.owner = owner
        owner.lifecycle.addObserver(this)
    }

    /**
     * Lets requests run without a network, e.g. those that go over Bluetooth.
     */
    open fun offLineEnable(): IdActionDataProxy<ID, D> = apply { offLineEnabled = true }

    open fun failedAutoTipDisable(): IdActionDataProxy<ID, D> = apply { failedToast = false }

    open fun setNotToast(): IdActionDataProxy<ID, D> = failedAutoTipDisable()

    fun request(action: ActionParameter, id: ID) {
        if (!offLineEnabled && !NetWorks.isNetworkAvailable) {
            onFailure(action, id, UnknownHostException("The network is not available."))
            return
        }
        progressContext?.let { ProxyFactory.toaster.showProgress(it, progressTip) }
        val observer = object : DisposableObserver<D>() {
            override fun onNext(data: D & Any) {
                success?.invoke(action, id, data)
            }

            override fun onError(e: Throwable) {
                onFinished(this)
                onFailure(action, id, e)
            }

            override fun onComplete() = onFinished(this)
        }
        works.add(observer)
        useCaseFactory(id, action).execute(observer)
    }

    private fun onFinished(observer: DisposableObserver<D>) {
        works.remove(observer)
        if (!isWorking) progressContext?.let { ProxyFactory.toaster.hideProgress(it) }
    }

    private fun onFailure(action: ActionParameter, id: ID, e: Throwable) {
        val exception = ProxyFactory.toaster.handError(e) ?: return
        val listener = failed
        if (listener != null) listener(action, id, exception)
        else if (failedToast) ProxyFactory.toaster.showFailedToast(exception)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isWorking) progressContext?.let { ProxyFactory.toaster.hideProgress(it) }
            works.clear()
            source.lifecycle.removeObserver(this)
            owner = null
        }
    }
}
