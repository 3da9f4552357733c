/*
 * Displays the final outcome of an OTA upgrade from an OtaProgressState and forwards a retry click
 * to its callback as onReOta.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentOTAResultBinding
import com.obrinor.eride.domain.model.OtaProgressState
import com.obrinor.eride.domain.model.OtaState

class OTAResultDelegate : BaseViewDelegate<OTAResultDelegate.Callback, FragmentOTAResultBinding>() {

    interface Callback : BaseViewDelegateCallback {
        fun onReOta()
    }

    override fun bindView(presenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(presenter, savedInstanceState)
        // Registering the button here is what routes its clicks into onViewClick.
        bindClickEvent(vb.btnReUpgrade)
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btnReUpgrade -> viewCallback.onReOta()
        }
    }

    internal fun setInitialData(result: OtaProgressState) {
        // Only OtaState.Success counts as success; every other state shows the failure icon, text
        // and reason, and makes the retry button visible. The success branch leaves the failure
        // reason text untouched.
        if (result.state == OtaState.Success) {
            vb.ivSuccessIcon.setImageResource(R.drawable.ic_success_green)
            vb.tvSuccessText.setText(R.string.ota_success)
            vb.btnReUpgrade.visibility = View.GONE
        } else {
            vb.ivSuccessIcon.setImageResource(R.drawable.ic_failed_red)
            vb.tvSuccessText.setText(R.string.ota_failed)
            vb.tvFailedReason.text = result.failedReason
            vb.btnReUpgrade.visibility = View.VISIBLE
        }
    }
}
