/*
 * Inflates the unbind-car reminder layout and forwards taps on btnNextStep to the callback's
 * onNextStep.
 */
package com.obrinor.eride.ui.bindcar

import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import kotlinx.android.synthetic.main.fragment_unbind_car_remind.*
import androidx.viewbinding.ViewBinding

class UnbindCarRemindDelegate : BaseViewDelegate<UnbindCarRemindDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_unbind_car_remind

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(btnNextStep)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnNextStep -> {
                // The fragment's implementation of this callback sends the unbind SMS-code
                // request.
                viewCallback.onNextStep()
            }
        }
    }

    /**
     * The fragment presenter implements this, and onNextStep is the delegate's only outgoing
     * event.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onNextStep()
    }
}
