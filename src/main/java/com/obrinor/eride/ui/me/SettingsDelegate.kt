/*
 * Sets up the settings screen: registers click handling on each row, fills in the cache size and
 * app version, and shows or hides rows that depend on the flavor and on whether a user is signed
 * in. Most clicks are forwarded to the Callback that the host implements. Clearing the cache is
 * handled here after a confirmation dialog, and the size label is read again afterwards.
 */
package com.obrinor.eride.ui.me

import android.app.Activity
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.LocalCacheHelper
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.isChinaFlavor
import kotlinx.android.synthetic.main.fragment_settings.*
import androidx.viewbinding.ViewBinding

/**
 * 设置页视图委托类
 */
class SettingsDelegate : BaseViewDelegate<SettingsDelegate.Callback, ViewBinding>() {

    /**
     * 根容器布局id
     */
    override val rootLayoutId: Int = R.layout.fragment_settings

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Only views listed here send clicks to onViewClick, so a row left out of this list never
        // reaches its when branch.
        bindClickEvent(
            fvManageAccount, fvClearCache, fvUserAgreement, fvCheckUpgrade, fvNotification,
            fvPrivacyPolicy, fvAboutMe, tvLogout, fvBlacklist, fvManageAutoRenew
        )
        updateLocalCacheSize()

        // The blacklist row appears only in the China flavor; in other flavors it is removed from
        // the layout.
        fvBlacklist.setVisibleOrGone(AppFlavors.isChinaFlavor())
        // Adds a v prefix to the installed version name, so versionName 2.3.0 is shown as v2.3.0.
        fvCheckUpgrade.setUnit("v${context.packageManager.getPackageInfo(context.packageName, 0).versionName}")
        // The logout button is shown only while a user is signed in.
        tvLogout.setVisibleOrGone(UserManager.instance.hasUser)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvManageAccount -> viewCallback.onManageAccountItemClick()
            R.id.fvNotification -> viewCallback.onSetNotification()
            // Casts context to Activity to show the dialog; the cache is cleared only if the user
            // confirms.
            R.id.fvClearCache -> StyleHelper.showConfirmDialogOnSure(
                context as Activity,
                null,
                getString(R.string.are_sure_clear_cache)
            ) {
                LocalCacheHelper.clearAllCache(context)
                // Reads the size again so the label matches the cache after it has been cleared.
                updateLocalCacheSize()
            }
            R.id.fvUserAgreement -> viewCallback.onCheckUserAgreement()
            R.id.fvPrivacyPolicy -> viewCallback.onCheckPrivacyPolicy()
            R.id.fvCheckUpgrade -> viewCallback.onCheckUpgrade()
            R.id.fvAboutMe -> viewCallback.onJumpToAboutMe()
            R.id.fvBlacklist -> viewCallback.manageBlacklist()
            R.id.fvManageAutoRenew -> viewCallback.onManageAutoRenew()
            R.id.tvLogout -> viewCallback.onLogout()
        }
    }

    /**
     * Writes the total cache size reported by LocalCacheHelper into the clear-cache row; it runs
     * at bind time and after each clear.
     */
    private fun updateLocalCacheSize() {
        fvClearCache.setUnit(LocalCacheHelper.getTotalCacheSize(context))
    }

    /**
     * 视图委托事件回调接口类定义
     */
    interface Callback : BaseViewDelegateCallback {

        fun onManageAccountItemClick()

        fun onSetNotification()

        fun onCheckUserAgreement()

        fun onCheckPrivacyPolicy()

        fun onCheckUpgrade()

        fun onJumpToAboutMe()

        fun manageBlacklist()

        fun onManageAutoRenew()

        fun onLogout()
    }
}
