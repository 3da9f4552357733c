/*
 * Shows the screen after a test-drive application succeeds and hides the toolbar's divider line
 * once the base view setup has run. A save request from the delegate opens an operation dialog
 * that offers saving the QR code.
 */
package com.obrinor.eride.ui.shop

import android.os.Bundle
import android.view.View
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.tools.CommonPictureCreator
import com.obrinor.eride.util.StyleHelper

class TestDriveApplySuccessFragment : BaseFragmentPresenter<TestDriveApplySuccessDelegate, TestDriveApplySuccessDelegate.Callback>() {

    override val viewCallback: TestDriveApplySuccessDelegate.Callback by lazy { TestDriveApplySuccessDelegateCallback() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLine()
    }

    inner class TestDriveApplySuccessDelegateCallback : TestDriveApplySuccessDelegate.Callback {
        override fun onSaveQRCode(view: View) {
            // The dialog has a single entry, and its block saves the view handed over by the
            // delegate, not the fragment's root view.
            StyleHelper.showOperationDialog(requireActivity(), null, arrayOf(getString(R.string.save_qr_code_to_album))) {
                CommonPictureCreator.save(requireContext(), view)
            }
        }
    }

}
