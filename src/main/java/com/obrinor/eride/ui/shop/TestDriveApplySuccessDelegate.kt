/*
 * Shows the screen that follows a successful test-drive application. A long press on the
 * official-account QR image is handed to the callback's onSaveQRCode, together with the pressed
 * view.
 */
package com.obrinor.eride.ui.shop

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class TestDriveApplySuccessDelegate : BaseViewDelegate<TestDriveApplySuccessDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_test_drive_apply_success

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        getContainerView().findViewById<AppCompatImageView>(R.id.ivOfficialAccountsQrCode)
            .setOnLongClickListener {
                viewCallback.onSaveQRCode(it)
                // Returning true consumes the long press, so no click follows it.
                true
            }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onSaveQRCode(view: View)
    }
}
