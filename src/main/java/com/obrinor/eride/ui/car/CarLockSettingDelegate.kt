/*
 * Binds the car lock screen's switch row and reports taps to a callback, passing the switch's
 * checked state, which setFreezeState keeps equal to whether the car is frozen.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.databinding.FragmentCarLockSettingBinding

class CarLockSettingDelegate : BaseViewDelegate<CarLockSettingDelegate.Callback, FragmentCarLockSettingBinding>() {
    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.llSwitcherRoot)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v) {
            // Sends the checked state as read at tap time; the presenter treats true as a request
            // to unfreeze.
            vb.llSwitcherRoot -> viewCallback.onSwitch(vb.scSwitcher.isChecked)
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onSwitch(open: Boolean)
    }

    fun setFreezeState(freezed: Boolean) {
        vb.scSwitcher.isChecked = freezed
    }
}
