/*
 * Hosts the insurance page: it loads MyInsuranceResp from API.LOGIC, treats a response without
 * insurance as empty, and answers the delegate's callbacks by navigating with the loaded data. The
 * callbacks read initialData through null-safe calls, so they do nothing while it is null.
 */
package com.obrinor.eride.ui.insurance

import android.os.Bundle
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MyInsuranceResp
import io.reactivex.Observable

class MyInsuranceFragment
    : CommonFragmentPresenter<MyInsuranceDelegate, MyInsuranceDelegate.Callback, Any, MyInsuranceResp, MyInsuranceResp>() {

    override val initialRequestId: Any = defaultAny

    override val viewCallback: MyInsuranceDelegate.Callback by lazy { MyInsuranceDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    // The request id is ignored, so every load calls the same endpoint.
    override fun getApiObservable(id: Any): Observable<MyInsuranceResp> =
        API.LOGIC.getMyInsuranceData()

    // A response counts as empty when haveInsurance is false, whether or not insuranceInfo is
    // present.
    override fun checkDataIsEmpty(data: MyInsuranceResp): Boolean {
        return !data.insuranceData.haveInsurance
    }

    private inner class MyInsuranceDelegateCallback
        : CommonDelegateCallbackImpl(), MyInsuranceDelegate.Callback {

        // Uses requireActivity for the jump before finishActivity closes this page.
        override fun onGetInsurance() {
            Navigator.jumpToGetInsurancePage(requireActivity())
            finishActivity()
        }

        // Finds the agreement by title. An unknown title or missing data does nothing, and with
        // duplicate titles the first match wins.
        override fun onCheckAgreement(click: String) {
            initialData?.agreements
                ?.firstOrNull { it.title == click }
                ?.also {
                    Navigator.jumpToCommonWeb(requireActivity(), "", it.title, it.contentHtmlCode)
                }
        }

        // Navigates only when insuranceInfo exists, opening its claimUrl.
        override fun onApplyClaims() {
            initialData?.insuranceData?.insuranceInfo?.let {
                Navigator.jumpToCommonWeb(
                    requireContext(),
                    it.claimUrl,
                    getString(R.string.apply_for_claims)
                )
            }
        }
    }
}
