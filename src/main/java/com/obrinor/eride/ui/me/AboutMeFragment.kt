/*
 * Shows the About Me page by pairing AboutMeDelegate with an empty callback that is built lazily
 * on first request. Once the activity is created, it hides the toolbar's bottom line.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle
import com.kelin.uikit.presenter.BaseFragmentPresenter

class AboutMeFragment : BaseFragmentPresenter<AboutMeDelegate, AboutMeDelegate.Callback>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getViewCallback(): AboutMeDelegate.Callback = viewCallback

    override val viewCallback: AboutMeDelegate.Callback by lazy { AboutMeDelegateCallback() }

    private inner class AboutMeDelegateCallback : AboutMeDelegate.Callback
}
