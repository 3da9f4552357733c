package com.kelin.proxyfactory.usecase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * One request: its observable is built anew for each run, works on the io scheduler and answers on
 * the main thread.
 */
abstract class UseCase<DATA> {
    protected abstract fun buildUseCaseObservable(): Observable<DATA>

    fun execute(observer: DisposableObserver<DATA>) {
        buildUseCaseObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
