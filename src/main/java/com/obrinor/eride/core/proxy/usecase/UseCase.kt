/*
 * Subclasses supply the Observable, and execute runs it on an executor from API and delivers
 * results on the post-execution scheduler.
 */
package com.obrinor.eride.core.proxy.usecase

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers

/**
 * 提供Rx调用的限制Usecase
 */
abstract class UseCase<DATA> {
    protected abstract fun buildUseCaseObservable(): Observable<DATA>

    private fun getSubscription(): Observable<DATA> {
        return buildUseCaseObservable()
    }

    fun execute(observer: Observer<DATA>) {
        // The Observable is built again on every call, so each execute starts a new request.
        getSubscription()
                .subscribeOn(Schedulers.from(API.provideThreadExecutor))
                .observeOn(API.postExecutionThread.scheduler)
                .subscribe(observer)
    }
}
