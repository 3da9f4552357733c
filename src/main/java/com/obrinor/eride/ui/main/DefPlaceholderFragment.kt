/*
 * Presents the def placeholder delegate; the callback is created lazily on first access, so both
 * accessors hand the base presenter one shared instance.
 */
package com.obrinor.eride.ui.main

import com.kelin.uikit.presenter.BaseFragmentPresenter

class DefPlaceholderFragment : BaseFragmentPresenter<DefPlaceholderDelegate, DefPlaceholderDelegate.Callback>() {

    override fun getViewCallback(): DefPlaceholderDelegate.Callback = viewCallback

    override val viewCallback: DefPlaceholderDelegate.Callback by lazy { DefPlaceholderDelegateCallback() }
    private inner class DefPlaceholderDelegateCallback : DefPlaceholderDelegate.Callback


}
