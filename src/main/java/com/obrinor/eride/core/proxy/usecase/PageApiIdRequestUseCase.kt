/*
 * Holds an ID and page parameters captured at construction and passes both to the request function
 * when UseCase.execute builds the Observable.
 */
package com.obrinor.eride.core.proxy.usecase

import com.kelin.proxyfactory.PageActionParameter

import io.reactivex.Observable

/**
 * 关于Page页面请求的调用
 */
class PageApiIdRequestUseCase<ID, DATA>(
        private val id: ID,
        private val pages: PageActionParameter.Pages,
        private val caller: (ID, PageActionParameter.Pages) -> Observable<DATA>
) : UseCase<DATA>() {
    override fun buildUseCaseObservable(): Observable<DATA> {
        return caller(id, pages)
    }
}
