/*
 * Wraps a request function that takes no arguments as a UseCase, and each execute call invokes it
 * again.
 */
package com.obrinor.eride.core.proxy.usecase

import io.reactivex.Observable

/**
 * API请求的Usecase调用
 */
class ApiRequestUseCase<DATA>(private val caller: () -> Observable<DATA>) : UseCase<DATA>() {
    override fun buildUseCaseObservable(): Observable<DATA> {
        return caller()
    }
}
