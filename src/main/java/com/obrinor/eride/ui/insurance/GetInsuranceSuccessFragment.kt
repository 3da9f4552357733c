/*
 * Hosts the success page. Tapping the record button opens the insurance list and then finishes
 * this activity.
 */
package com.obrinor.eride.ui.insurance

import android.os.Bundle
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator

class GetInsuranceSuccessFragment : BaseFragmentPresenter<GetInsuranceSuccessDelegate, GetInsuranceSuccessDelegate.Callback>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Lazy, so the callback is created when the framework first asks for it.
     */
    override val viewCallback: GetInsuranceSuccessDelegate.Callback by lazy { GetInsuranceSuccessDelegateCallback() }

    private inner class GetInsuranceSuccessDelegateCallback : GetInsuranceSuccessDelegate.Callback {
        override fun onGoToMyInsurance() {
            Navigator.jumpToMyInsurancePage(requireContext())
            finishActivity()
        }
    }
}
