/*
 * Pairs fixed page parameters with a request function, so reusing this instance passes the same
 * Pages object again.
 */
package com.obrinor.eride.core.proxy.usecase

import com.kelin.proxyfactory.PageActionParameter

import io.reactivex.Observable

/**
 * 关于Page页面请求的调用
 */
class PageApiRequestUseCase<DATA>(
        private val pages: PageActionParameter.Pages,
        private val caller: (PageActionParameter.Pages) -> Observable<DATA>
) : UseCase<DATA>() {

    override fun buildUseCaseObservable(): Observable<DATA> {
        return caller(pages)
    }
}
