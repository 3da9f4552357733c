/*
 * Fills and shows the smart-service expiry dialog for one car, wiring its close and renewal
 * buttons to a single callback that receives false or true.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.kelin.uikit.formatDate
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogSmartServiceExpiredBinding
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.toNoNull

internal class SmartServiceExpiredDialogInit(
    private val car: ICar,
    private val onRenewal: ((enterRenewal: Boolean) -> Unit)
) : (DialogSmartServiceExpiredBinding, Dialog) -> Unit {
    override fun invoke(mViewBinding: DialogSmartServiceExpiredBinding, dialog: Dialog) {
        mViewBinding.ivCloser.setOnClickListener {
            dialog.dismiss()
            onRenewal(false)
        }
        // Arguments are positional and must stay in the order the string resource's placeholders
        // expect: alias, expiration text, hesitation days, then the formatted final date.
        mViewBinding.tvDueDateContent.text = mViewBinding.getString(
            R.string.car_home_expired_soon_content,
            car.alias.toNoNull(),
            car.smartServiceExpirationStr, car.renewalHesitationDays,
            car.smartServiceFinalAt.formatDate().toNoNull()
        )
        mViewBinding.btnRenewal.setOnClickListener {
            dialog.dismiss()
            onRenewal(true)
        }
        dialog.show()
    }

}
