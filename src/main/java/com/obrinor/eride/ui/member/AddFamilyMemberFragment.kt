/*
 * Loads the family-member function list for one car, keyed by an imei read from the fragment
 * arguments, and lets the user add a member by mobile number using that list. The inherited
 * presenter passes initialRequestId to getApiObservable, and the result becomes initialData. The
 * callback sends the entered mobile, the imei and initialData in one setter request, shows a
 * success toast and closes the activity. The companion puts the imei into an Intent under the same
 * key that the lazy property reads.
 */
package com.obrinor.eride.ui.member

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FamilyMemberConfigReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.model.FamilyMemberFun
import io.reactivex.Observable

class AddFamilyMemberFragment : CommonFragmentPresenter<AddFamilyMemberDelegate, AddFamilyMemberDelegate.Callback,
        String, List<FamilyMemberFun>, List<FamilyMemberFun>>() {

    override val initialRequestId: String by lazy {
        // This is lazy, so a missing imei throws on first access and no request is made with a
        // null id.
        requireArguments().getString(KEY_CAR_IMEI) ?: throw NullPointerException("The imei must not be null!")
    }

    override val viewCallback: AddFamilyMemberDelegate.Callback by lazy { AddFamilyMemberDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: String): Observable<List<FamilyMemberFun>> {
        return API.LOGIC.getFamilyMemberConfig(FamilyMemberConfigReq(id))
    }

    private inner class AddFamilyMemberDelegateCallback : CommonDelegateCallbackImpl(), AddFamilyMemberDelegate.Callback {

        override fun onAddFamilyMember(memberMobile: String) {
            // Before the config list has loaded, initialData is null and the tap does nothing.
            initialData?.apply {
                // The request carries the loaded list unchanged (this inside apply) along with the
                // mobile and imei.
                ProxyFactory.createIdProxy { it: FamilyMemberConfigSetterReq -> API.LOGIC.setFamilyMemberConfig(it) }
                        .progress(context)
                        .onSuccess { _,_ ->
                            ToastUtil.showSuccessToast(R.string.add_success)
                            // The activity closes only on success, so after a failure the user
                            // stays on the form.
                            finishActivity()
                        }
                        .request(FamilyMemberConfigSetterReq(memberMobile, initialRequestId, this))

            }
        }
    }

    companion object {
        private const val KEY_CAR_IMEI = "key_car_imei"

        fun setCarImei(intent: Intent, imei: String) {
            intent.putExtra(KEY_CAR_IMEI, imei)
        }
    }
}
