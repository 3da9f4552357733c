/*
 * Fetches the configurable functions of one family member and hands them to
 * FamilyMemberListFragment. invoke builds a proxy that uses ConfigFetcher as its request, bound to
 * the fragment's view lifecycle and showing progress. On success, ConfigSuccessHandler forwards
 * the request's consumerId and mobile with the returned list to onConfigMember.
 */
package com.obrinor.eride.ui.member

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FamilyMemberConfigReq
import com.obrinor.eride.domain.model.FamilyMemberFun
import io.reactivex.Observable

class MemberConfigGetterProxyProvider(private val fragment: FamilyMemberListFragment) : () -> IdDataProxy<FamilyMemberConfigReq, List<FamilyMemberFun>> {
    override fun invoke(): IdDataProxy<FamilyMemberConfigReq, List<FamilyMemberFun>> = ProxyFactory.createIdProxy { it: FamilyMemberConfigReq -> ConfigFetcher(it) }
            .bind(fragment.viewLifecycleOwner)
            .progress(fragment.context)
            .onSuccess(ConfigSuccessHandler(this))

    /**
     * Stateless singleton, so the proxy lambda calls it directly instead of creating an instance
     * per request.
     */
    object ConfigFetcher : (FamilyMemberConfigReq) -> Observable<List<FamilyMemberFun>> {
        override fun invoke(it: FamilyMemberConfigReq): Observable<List<FamilyMemberFun>> = API.LOGIC.getFamilyMemberConfig(it)

    }

    class ConfigSuccessHandler(private val provider: MemberConfigGetterProxyProvider) : (FamilyMemberConfigReq, List<FamilyMemberFun>) -> Unit {
        override fun invoke(id: FamilyMemberConfigReq, data: List<FamilyMemberFun>) {
            // Both fields are forced non-null, so any request sent through this proxy must carry
            // consumerId and mobile, or the success callback throws NullPointerException.
            provider.fragment.onConfigMember(id.consumerId!!, id.mobile!!, data)
        }
    }
}
