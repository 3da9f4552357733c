/*
 * Binds a fixed ID to a request function so that UseCase.execute can run it later.
 */
package com.obrinor.eride.core.proxy.usecase

import io.reactivex.Observable

/**
 * API请求的Usecase调用
 */
class ApiIdRequestUseCase<ID, DATA>(
        private val id: ID,
        private val caller: (ID) -> Observable<DATA>
) : UseCase<DATA>() {
    override fun buildUseCaseObservable(): Observable<DATA> {
        return caller(id)
    }
}
