/*
 * Runs the step-2 page. It loads the default insured vehicle info through API.LOGIC as the
 * delegate's initial data and hands the delegate the applicant taken from the fragment arguments.
 * On commit it submits that applicant while showing progress. On success it opens the success page
 * and closes this activity and the ones hosting GetInsuranceFragment and
 * GetInsuranceStep1Fragment.
 */
package com.obrinor.eride.ui.insurance

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.GetInsuranceStep2Resp
import io.reactivex.Observable

class GetInsuranceStep2Fragment : CommonFragmentPresenter<GetInsuranceStep2Delegate, GetInsuranceStep2Delegate.Callback, Any, GetInsuranceStep2Resp, GetInsuranceStep2Resp>() {
    companion object {
        private const val KEY_APPLICANT_INFO = "key_applicant_info"
        /**
         * Puts the applicant in an intent extra under the same key that the fragment later reads
         * from its arguments.
         */
        fun setApplicantInfo(intent: Intent, applicantInfo: ApplicantInfo) {
            intent.putExtra(KEY_APPLICANT_INFO, applicantInfo)
        }
    }
    /**
     * This is read lazily on first use. The argument must be present, because the non-null cast
     * fails when it is missing.
     */
    private val applicantInfo by lazy { requireArguments().getSerializable(KEY_APPLICANT_INFO) as ApplicantInfo }
    override val initialRequestId: Any = CommonFragmentPresenter.getDefaultAny()
    override val viewCallback: GetInsuranceStep2Delegate.Callback by lazy { GetInsuranceStep2DelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: GetInsuranceStep2Delegate) {
        super.onViewDelegateBound(vd)
        // Runs once the delegate is bound, so the insured name is set on views that already exist.
        vd.setApplicantInfo(applicantInfo)
    }

    /**
     * The id is ignored, so every initial load makes the same call.
     */
    override fun getApiObservable(id: Any): Observable<GetInsuranceStep2Resp> {
        return API.LOGIC.getDefaultInsuranceCarInfo()
    }

    inner class GetInsuranceStep2DelegateCallback : CommonDelegateCallbackImpl(), GetInsuranceStep2Delegate.Callback {

        // Opens the agreement whose title matches the clicked link.
        override fun onCheckAgreement(click: String) {
            // Nothing happens if the initial data has not loaded yet or if no title matches. If
            // titles repeat, the first match wins.
            initialData?.agreements?.find { it.title == click }?.let {
                Navigator.jumpToCommonWeb(requireActivity(), "", it.title, it.contentHtmlCode)
            }
        }

        override fun onCommit() {
            // The request is tied to the view lifecycle and sends this page's applicantInfo.
            ProxyFactory.createIdProxy { it: ApplicantInfo -> API.LOGIC.getInsurance(it) }.bind(viewLifecycleOwner).progress(context).onSuccess { _, _ ->
                Navigator.jumpToGetInsuranceSuccessPage(requireActivity())
                // The success page opens before this activity closes.
                finishActivity()
                AppModule.finishActivityByFragment(GetInsuranceFragment::class.java)
                AppModule.finishActivityByFragment(GetInsuranceStep1Fragment::class.java)
            }.request(applicantInfo)
        }
    }
}
