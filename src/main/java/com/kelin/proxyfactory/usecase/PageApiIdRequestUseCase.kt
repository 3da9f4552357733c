/*
 * Builds a paged request use case whose observable comes from invoking the caller with the mutable
 * id and the page parameters fixed at construction.
 */
package com.kelin.proxyfactory.usecase

import com.kelin.proxyfactory.IdOwner
import com.kelin.proxyfactory.PageActionParameter

import io.reactivex.Observable

    class PageApiIdRequestUseCase<ID, DATA>(override var id: ID, private val pages: PageActionParameter.Pages, private val caller: (ID, PageActionParameter.Pages) -> Observable<DATA>) : UseCase<DATA>(), IdOwner<ID> {

        override fun buildUseCaseObservable(): Observable<DATA> {
            return caller.invoke(id, pages)
        }
    }
