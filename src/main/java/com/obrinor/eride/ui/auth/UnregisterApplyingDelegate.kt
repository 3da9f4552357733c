/*
 * Shows the pending account-unregister screen, which has a single cancel button. bindView wires
 * the button, and onViewClick forwards its click to the Callback's onCancelUnregister; the
 * delegate makes no request itself.
 */
package com.obrinor.eride.ui.auth

import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class UnregisterApplyingDelegate : BaseViewDelegate<UnregisterApplyingDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_unregister_applying

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Without this binding, onViewClick never receives the cancel button's clicks.
        bindClickEvent(containerView.findViewById<Button>(R.id.btnCancel))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnCancel -> viewCallback.onCancelUnregister()
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        fun onCancelUnregister()
    }
}
