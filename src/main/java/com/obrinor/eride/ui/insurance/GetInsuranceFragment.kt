/*
 * Presents the insurance offer screen. It loads GetInsuranceResp from API.LOGIC.isCanBuy and gives
 * the delegate a callback that turns its events into navigation. Viewing an agreement opens a web
 * page built from the item's title and HTML content, and the get button moves on to step 1.
 */
package com.obrinor.eride.ui.insurance

import android.os.Bundle

import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.GetInsuranceResp

import io.reactivex.Observable

class GetInsuranceFragment : CommonFragmentPresenter<GetInsuranceDelegate, GetInsuranceDelegate.Callback, Any, GetInsuranceResp, GetInsuranceResp>() {

    /**
     * Lazy, so the inner callback is created only on first use rather than during fragment
     * construction.
     */
    override val viewCallback: GetInsuranceDelegate.Callback by lazy { GetInsuranceDelegateCallback() }

    /**
     * getApiObservable ignores its id, so one fixed id serves the single parameterless load.
     */
    override val initialRequestId: Any = defaultAny

    override fun getApiObservable(id: Any): Observable<GetInsuranceResp> = API.LOGIC.isCanBuy()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    private inner class GetInsuranceDelegateCallback : CommonDelegateCallbackImpl(), GetInsuranceDelegate.Callback {

        override fun onSeeMore(agreementItem: CommonAgreementItem) {
            // The title and the HTML content both come from the tapped agreement, so each row
            // opens its own text.
            Navigator.jumpToCommonWeb(requireActivity(), "", agreementItem.title, agreementItem.contentHtmlCode)
        }

        override fun onGetInsurance() {
            Navigator.jumpToGetInsuranceStep1Page(requireActivity())
        }
    }
}
