/*
 * Builds the view for the screen that sits between launch and sign-in, and hands each user action
 * to a Callback that the presenter implements. bindView sets up the toolbar and registers the
 * login, experience and logo views with bindClickEvent. onViewClick then maps the tapped view's id
 * to the matching callback method. The delegate holds no state of its own beyond its container
 * view.
 */
package com.obrinor.eride.ui.auth

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class BetweenDelegate: BaseViewDelegate<BetweenDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_between

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The logo is visible only in debug builds, so its environment-switch tap is only
        // reachable there.
        containerView.findViewById<AppCompatImageView>(R.id.ivAppLogo).setVisibleOrGone(EnvConfig.IS_DEBUG)
        containerView.findViewById<Toolbar>(R.id.tbToolbar).apply {
            // The toolbar's top margin is set to the status bar height so it is not drawn under
            // the status bar.
            setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
            setNavigationIcon(R.drawable.ic_navigation_whit)
            setNavigationOnClickListener { viewCallback.finish() }
        }
        // Only views registered here reach onViewClick; a new button must be added to this call as
        // well as to the when below.
        bindClickEvent(containerView.findViewById<Button>(R.id.btnLogin),
            containerView.findViewById<Button>(R.id.btnExperience),
            containerView.findViewById<AppCompatImageView>(R.id.ivAppLogo))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.btnExperience -> viewCallback.experience()
            R.id.btnLogin -> viewCallback.login()
            R.id.ivAppLogo -> viewCallback.onSwitchEnv()
        }
    }

    /**
     * finish is redeclared so the navigation icon can close the screen through the same callback.
     */
    interface Callback: BaseViewDelegate.BaseViewDelegateCallback {
        override fun finish()
        fun login()
        fun experience()
        fun onSwitchEnv()
    }
}
