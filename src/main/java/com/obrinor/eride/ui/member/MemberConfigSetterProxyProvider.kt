/*
 * Saves a family member's function configuration for FamilyMemberListFragment. invoke builds a
 * proxy that sends each FamilyMemberConfigSetterReq through ConfigSetter, bound to the fragment's
 * view lifecycle and showing progress. On success, SetterSuccessHandler closes the fragment's
 * config dialog and shows a success toast.
 */
package com.obrinor.eride.ui.member

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import io.reactivex.Observable

class MemberConfigSetterProxyProvider(private val fragment: FamilyMemberListFragment) : () -> IdDataProxy<FamilyMemberConfigSetterReq, Boolean> {
    override fun invoke(): IdDataProxy<FamilyMemberConfigSetterReq, Boolean> = ProxyFactory.createIdProxy { it: FamilyMemberConfigSetterReq -> ConfigSetter(it) }
            .bind(fragment.viewLifecycleOwner)
            .progress(fragment.context)
            .onSuccess(SetterSuccessHandler(this))

    /**
     * Stateless singleton that forwards the request unchanged to setFamilyMemberConfig.
     */
    object ConfigSetter : (FamilyMemberConfigSetterReq) -> Observable<Boolean> {
        override fun invoke(it: FamilyMemberConfigSetterReq): Observable<Boolean> = API.LOGIC.setFamilyMemberConfig(it)
    }

    class SetterSuccessHandler(private val provider: MemberConfigSetterProxyProvider) : (FamilyMemberConfigSetterReq, Boolean) -> Unit {
        /**
         * The Boolean result is not inspected, so every success emission dismisses the dialog and
         * shows the toast.
         */
        override fun invoke(id: FamilyMemberConfigSetterReq, success: Boolean) {
            // configDialog is nullable, so dismiss is skipped when the fragment holds no dialog.
            provider.fragment.configDialog?.dismiss()
            ToastUtil.showSuccessToast(R.string.operation_success)
        }
    }
}
