/*
 * Presenter screen for the scanner delegate. It switches the status bar to dark mode on creation
 * and hands the scanned QR text back to the calling activity as its result.
 */
package com.obrinor.eride.ui.common

import android.os.Bundle
import android.view.View
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper

@AccountRequire(justLogin = true)
class QRCodeScannerFragment : BaseFragmentPresenter<QRCodeScannerDelegate, QRCodeScannerDelegate.Callback>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun getViewCallback(): QRCodeScannerDelegate.Callback = viewCallback

    override val viewCallback: QRCodeScannerDelegate.Callback by lazy {
        QRCodeScannerDelegateCallback()
    }

    private inner class QRCodeScannerDelegateCallback : QRCodeScannerDelegate.Callback {
        override fun onGotQrCode(qrCode: String) {
            // Stores the code as the host activity's result data through OkActivityResult, for the
            // caller that opened this screen.
            OkActivityResult.setResultData(requireActivity(), qrCode)
        }

    }

}
