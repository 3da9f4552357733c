/*
 * Shows the insurance success page. Its single record button forwards taps to onGoToMyInsurance.
 */
package com.obrinor.eride.ui.insurance

import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import kotlinx.android.synthetic.main.fragment_get_insurance_success.view.*
import androidx.viewbinding.ViewBinding

class GetInsuranceSuccessDelegate : BaseViewDelegate<GetInsuranceSuccessDelegate.Callback, ViewBinding>() {
    override val rootLayoutId = R.layout.fragment_get_insurance_success
    override val pageStateFlags: Int = 0

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Registering this button sends its taps to onViewClick below.
        bindClickEvent(containerView.btnInsuranceRecord)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.btnInsuranceRecord -> viewCallback.onGoToMyInsurance()
        }
    }

    /**
     * GetInsuranceSuccessFragment implements this callback.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onGoToMyInsurance()
    }

}
