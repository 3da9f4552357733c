/*
 * Turns each action reported by SettingsDelegate into a page jump, an update check or a confirmed
 * logout. The framework gets its callback from getViewCallback, which returns a single lazily
 * built instance. That instance is an inner class, so every handler can use the fragment's
 * activity and string resources.
 */
package com.obrinor.eride.ui.me

import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.tools.ApkUpdateHelper
import com.obrinor.eride.util.StyleHelper

class SettingsFragment : BaseFragmentPresenter<SettingsDelegate, SettingsDelegate.Callback>() {

    /**
     * Built only on first use, so the helper is created only once an upgrade check is requested.
     */
    private val updateChecker: ApkUpdateHelper by lazy { ApkUpdateHelper() }

    private val callback: SettingsDelegate.Callback by lazy {
        SettingsDelegateCallback()
    }

    override fun getViewCallback(): SettingsDelegate.Callback {
        return callback
    }

    inner class SettingsDelegateCallback : SettingsDelegate.Callback {

        override fun onLogout() {
            // Logout runs only from the dialog's confirm action, so cancelling leaves the session
            // as it is.
            StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.logout2),
                    getString(R.string.logout_tip)) {
                AppModule.logOut(false)
            }
        }

        override fun onCheckUpgrade() {
            updateChecker.checkUpdate(false)
        }

        override fun onJumpToAboutMe() {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when a handler runs; this holds for every handler here.
            Navigator.jumpToAboutMePage(requireActivity())
        }

        override fun onCheckUserAgreement() {
            Navigator.jumpToCommonWeb(requireActivity(), EnvConfig.getEnv().USER_AGREEMENT_URL, getString(R.string.user_agreement))
        }

        override fun onCheckPrivacyPolicy() {
            Navigator.jumpToCommonWeb(requireActivity(), EnvConfig.getEnv().PRIVACY_POLICY_URL, getString(R.string.privacy_policy))
        }

        override fun onSetNotification() {
            Navigator.jumpToNotificationSettingsPage(requireActivity())
        }

        override fun onManageAccountItemClick() {
            Navigator.jumpToManageAccountPage(requireActivity())
        }

        override fun manageBlacklist() {
            Navigator.jumpToFansTogetherPage(requireActivity(), FansTogetherType.BLACK_LIST)
        }

        override fun onManageAutoRenew() {
            Navigator.jumpToAutoRenewListPage(requireActivity())
        }
    }
}
