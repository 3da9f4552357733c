/*
 * Shows one auto-renew contract and forwards the cancel tap. The fragment hands over an
 * AutoRenewInfo through setInitialData. That fills the car card (image with a default placeholder,
 * alias, VIN, formatted expiry date) and three field rows: next amount, next renew date and renew
 * cycle. The cancel button is registered in bindView. Its click reaches Callback.onCancelRenew,
 * where the presenter makes the actual request.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.formatDate
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentSmartServiceAutoRenewManageBinding
import com.obrinor.eride.domain.model.AutoRenewInfo
import com.obrinor.eride.util.netWork

class SmartServiceAutoRenewManageDelegate : CommonViewDelegate<SmartServiceAutoRenewManageDelegate.Callback, FragmentSmartServiceAutoRenewManageBinding, AutoRenewInfo>() {

    /**
     * Keeps the base class flags and sets bit 4 as well.
     */
    override fun getPageStateFlags(): Int = super.getPageStateFlags() or 4

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.not_have_auto_renewal_tip)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.btnCancelRenew)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Views are matched by reference against the bound button. Any other clicked view causes
        // no action here.
        when (v) {
            vb.btnCancelRenew -> viewCallback.onCancelRenew()
        }
    }

    override fun setInitialData(data: AutoRenewInfo) {
        vb.clCarInfo.apply {
            ivCarImage.netWork(data.carImage, R.drawable.img_car_default)
            tvCarAlias.text = data.carAlias
            tvCarVin.text = data.carVin
            tvDueDate.text = getString(R.string.s_due_date_auto_renew, data.smartServiceExpirationAt.formatDate())
        }
        // The amount is converted by formatPriceToReal before it is placed into the currency
        // string resource.
        vb.fvNextAmount.value = getString(R.string.rmb_amount5, data.contractAmount.formatPriceToReal())
        vb.fvNextRenewDate.value = data.nextRenewDate
        // The cycle row is contractDate followed by a fixed suffix. No end date is shown.
        vb.fvRenewCycle.value = data.contractDate + "-到期"
    }

    interface Callback : CommonViewDelegateCallback {
        /**
         * Called only from the cancel button's click.
         */
        fun onCancelRenew()
    }
}
