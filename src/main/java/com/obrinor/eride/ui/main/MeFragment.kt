package com.obrinor.eride.ui.main

import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.util.StyleHelper
import com.kelin.uikit.tools.ToastUtil

class MeFragment : BaseFragmentPresenter<MeDelegate, MeDelegate.Callback>() {
    /**
     * Created lazily, once, on first access.
     */
    override val viewCallback: MeDelegate.Callback by lazy { MeDelegateCallback() }
    /**
     * Reloads user data on each real resume so profile edits show on return.
     */
    override fun onRealResume() {
        super.onRealResume()
        viewDelegate?.setInitialData(UserManager.getInstance().user)
    }

    private inner class MeDelegateCallback : MeDelegate.Callback {
        override fun onModifyUserProfile() {
            Navigator.jumpToUserProfileEditorPage(requireActivity())
        }

        override fun onJumpToSettingsPage() {
            Navigator.jumpToSettingsPage(requireActivity())
        }

        /**
         * The release, collect, attention and fans entries only show a toast.
         */
        override fun onReleaseClick() {
            ToastUtil.showShortToast("跳转到发布列表页面")
        }

        override fun onCollectClick() {
            ToastUtil.showShortToast("跳转到收藏列表页面")
        }

        override fun onAttentionClick() {
            ToastUtil.showShortToast("跳转到关注列表页面")
        }

        override fun onFansClick() {
            ToastUtil.showShortToast("跳转到粉丝列表页面")
        }

        override fun onOfflineStoreClick() {
            Navigator.jumpToStoreListPage(requireActivity())
        }

        override fun onHelpCenterClick() {
            Navigator.jumpToHelperCenterPage(requireActivity())
        }

        override fun onFeedBackClick() {
            Navigator.jumpToFeedbackListPage(requireActivity(), false)
        }

        override fun onContactServiceOnLine() {
            // The number comes from the current environment config and is shown in a confirmation
            // prompt before dialing.
            val number = EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER
            StyleHelper.showConfirmDialogOnSure(requireActivity(), null, "呼叫 $number") { DeviceUtil.callPhone(requireActivity(), number) }
        }
    }
}
