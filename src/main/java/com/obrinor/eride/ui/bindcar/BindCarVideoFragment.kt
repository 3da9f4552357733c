/*
 * Hosts BindCarVideoDelegate and turns its actions into app calls. A hardware back press or the
 * on-screen back both log the user out, and the bind button opens the first bind-car step.
 */
package com.obrinor.eride.ui.bindcar

import android.content.Context
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.kelin.uikit.presenter.BaseFragmentPresenter

class BindCarVideoFragment : BaseFragmentPresenter<BindCarVideoDelegate, BindCarVideoDelegate.Callback>() {
    override val viewCallback: BindCarVideoDelegate.Callback by lazy { BindCarVideoDelegateCallback() }

    /**
     * Returns true after logging out, so the back press is intercepted here.
     */
    override fun onInterceptBackPressed(): Boolean {
        AppModule.logOut(false)
        return true
    }

    private inner class BindCarVideoDelegateCallback : BindCarVideoDelegate.Callback {
        override fun onFinish() {
            AppModule.logOut(false)
        }

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity() as Context)
        }
    }
}
