package com.kelin.proxyfactory.usecase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * One request: its observable is built anew for each run, on the main thread once the work that asked
 * for it there is done (a caller may set what the request reads right after asking, as ALiLocator sets
 * Locator.lastLocation), works on the io scheduler and answers on the main thread.
 */
abstract class UseCase<DATA> {
    protected abstract fun buildUseCaseObservable(): Observable<DATA>

    fun execute(observer: DisposableObserver<DATA>) {
        Observable.defer { buildUseCaseObservable().subscribeOn(Schedulers.io()) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
