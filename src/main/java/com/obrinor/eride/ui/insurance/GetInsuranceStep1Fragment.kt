/*
 * Presents step 1 of getting insurance. It loads a default ApplicantInfo and, on Next, writes the
 * edited fields back into that same object. It then sends the object to API.LOGIC.checkApplicant
 * through a proxy that shows progress and is bound to the view lifecycle. On success it opens step
 * 2 with that ApplicantInfo.
 */
package com.obrinor.eride.ui.insurance

import android.os.Bundle

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ApplicantInfo

import io.reactivex.Observable

class GetInsuranceStep1Fragment : CommonFragmentPresenter<GetInsuranceStep1Delegate, GetInsuranceStep1Delegate.Callback, Any, ApplicantInfo, ApplicantInfo>() {

    override val initialRequestId: Any = defaultAny

    override val viewCallback: GetInsuranceStep1Delegate.Callback by lazy { GetInsuranceStep1DelegateCallback() }

    /**
     * Lazy, so viewLifecycleOwner and context are read only at the first request, after the view
     * exists.
     */
    private val checkApplicantProxy: IdDataProxy<ApplicantInfo, Boolean> by lazy {
        ProxyFactory.createIdProxy<ApplicantInfo, Boolean> { API.LOGIC.checkApplicant(it) }
                .bind(viewLifecycleOwner)
                .progress(context)
                .onSuccess { params, _ ->
                    Navigator.jumpToGetInsuranceStep2Page(requireActivity(), params)
                }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: Any): Observable<ApplicantInfo> = API.LOGIC.getDefaultApplicantInfo()

    private inner class GetInsuranceStep1DelegateCallback : CommonDelegateCallbackImpl(), GetInsuranceStep1Delegate.Callback {

        override fun onGoNextStep(name: String, idCard: String, mobile: String) {
            // If the default info has not loaded yet, initialData is null and the click does
            // nothing; otherwise the loaded object is changed in place.
            initialData?.run {
                this.name = name
                this.idCard = idCard
                this.mobile = mobile
                checkApplicantProxy.request(this)
            }
        }
    }
}
