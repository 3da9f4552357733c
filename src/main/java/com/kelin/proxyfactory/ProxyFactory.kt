package com.kelin.proxyfactory

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.proxyfactory.usecase.ApiIdRequestUseCase
import com.kelin.proxyfactory.usecase.PageApiIdRequestUseCase
import io.reactivex.Observable

/**
 * Creates the request proxies. [init] must run first, with the [Toaster] that reports their
 * progress and failures.
 */
object ProxyFactory {

    internal lateinit var context: Context
    internal lateinit var toaster: Toaster

    fun init(context: Context, toaster: Toaster, isDebugMode: Boolean = false) {
        this.context = context.applicationContext
        this.toaster = toaster
    }

    fun <ID, D> createIdProxy(request: (ID) -> Observable<D>): IdDataProxy<ID, D> =
        IdDataProxy { id, _ -> ApiIdRequestUseCase(id, request) }

    fun <ID, D> createIdProxy(owner: LifecycleOwner, request: (ID) -> Observable<D>): IdDataProxy<ID, D> =
        createIdProxy(request).bind(owner)

    /**
     * A proxy for paged data: request it with a [PageActionParameter] that names the page.
     */
    fun <ID, D> createPageIdProxy(request: (ID, PageActionParameter.Pages) -> Observable<D>): IdDataProxy<ID, D> =
        IdDataProxy { id, action -> PageApiIdRequestUseCase(id, action.pages!!, request) }

    fun <D> createProxy(request: () -> Observable<D>): DataProxy<D> = DataProxy(request)
}
