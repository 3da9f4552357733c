/*
 * Builds a proxy for FamilyMemberListFragment that deletes a family member by id. The request runs
 * with a progress indicator in the fragment's context and is bound to its view lifecycle. On
 * success, DeleteSuccessHandler passes the same id to the fragment's viewDelegate.
 */
package com.obrinor.eride.ui.member

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import io.reactivex.Observable

class DeleteMemberProxyProvider(private val fragment: FamilyMemberListFragment) : () -> IdDataProxy<String, Boolean> {

    /**
     * Each invoke builds a new proxy, and each request creates a fresh MemberDeleter that is
     * called with the member id.
     */
    override fun invoke(): IdDataProxy<String, Boolean> = ProxyFactory.createIdProxy { it: String -> MemberDeleter(this)(it) }.progress(fragment.context)
            .bind(fragment.viewLifecycleOwner)
            .onSuccess(DeleteSuccessHandler(this))

    class MemberDeleter(private val provider: DeleteMemberProxyProvider) : (String) -> Observable<Boolean> {
        // The fragment's initialRequestId is sent together with the member id, so it must be set
        // before a deletion is triggered.
        override fun invoke(it: String): Observable<Boolean> = API.LOGIC.deleteMember(provider.fragment.initialRequestId, it)

    }

    class DeleteSuccessHandler(private val provider: DeleteMemberProxyProvider) : (String, Boolean) -> Unit {
        override fun invoke(id: String, success: Boolean) {
            // viewDelegate may be null, and then the successful deletion is not passed on to the
            // view.
            provider.fragment.viewDelegate?.onDeleteMember(id)
        }

    }
}
