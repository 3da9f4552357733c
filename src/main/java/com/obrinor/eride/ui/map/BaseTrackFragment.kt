/*
 * Base presenter for track screens. Its inner callback base makes the delegate's finish() close
 * the hosting activity, so the back view ends the screen.
 */
package com.obrinor.eride.ui.map

import com.kelin.uikit.presenter.CommonFragmentPresenter

abstract class BaseTrackFragment<V : BaseTrackDelegate<VC, VD>, VC : BaseTrackDelegate.BaseTrackDelegateCallback, ID, D, VD>
    : CommonFragmentPresenter<V, VC, ID, D, VD>() {

    abstract inner class BaseTrackDelegateCallbackImpl : CommonDelegateCallbackImpl(),
            BaseTrackDelegate.BaseTrackDelegateCallback {

        override fun finish() {
            finishActivity()
        }
    }
}
