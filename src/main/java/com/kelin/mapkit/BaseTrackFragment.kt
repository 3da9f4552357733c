/*
 * Fragment presenter base for track screens, whose callback implementation closes the hosting
 * activity when the delegate asks to finish.
 */
package com.kelin.mapkit

import com.kelin.uikit.presenter.CommonFragmentPresenter

abstract class BaseTrackFragment<V : BaseTrackDelegate<VC, VD>, VC : BaseTrackDelegate.BaseTrackDelegateCallback, ID, D, VD> : CommonFragmentPresenter<V, VC, ID, D, VD>() {

    abstract inner class BaseTrackDelegateCallbackImpl : CommonDelegateCallbackImpl(), BaseTrackDelegate.BaseTrackDelegateCallback {
        override fun finish() {
            finishActivity()
        }
    }

}
