/*
 * Wraps a caller function as a use case whose observable comes from invoking that caller with the
 * current id.
 */
package com.kelin.proxyfactory.usecase

import com.kelin.proxyfactory.IdOwner

import io.reactivex.Observable

    class ApiIdRequestUseCase<ID, DATA>(override var id: ID, private val caller: (ID) -> Observable<DATA>) : UseCase<DATA>(), IdOwner<ID> {
        override fun buildUseCaseObservable(): Observable<DATA> {
            return caller.invoke(id)
        }
    }
