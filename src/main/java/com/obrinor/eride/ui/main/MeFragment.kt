/*
 * Presents the user's "me" page. Each real resume pushes the current user into the view delegate,
 * and the delegate's callbacks route taps to navigation targets opened from the host activity. The
 * callback object is created lazily on first access. Because it is an inner class, it reads the
 * fragment's activity at tap time, so taps must arrive while the fragment is attached. Two
 * methods, for feedback and for calling customer service, are plain members rather than overrides
 * of the callback interface.
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.Navigator
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.util.StyleHelper
import com.kelin.uikit.tools.ToastUtil

class MeFragment : BaseFragmentPresenter<MeDelegate, MeDelegate.Callback>() {
    /**
     * Lazy so the inner callback is built once, after the fragment instance exists, and reused on
     * every later access.
     */
    override val viewCallback: MeDelegate.Callback by lazy { MeDelegateCallback() }
    override fun onRealResume() {
        super.onRealResume()
        // Reads the user again from UserManager on each real resume rather than keeping a copy in
        // the fragment.
        viewDelegate?.setInitialData(UserManager.instance.user)
    }

    private inner class MeDelegateCallback : MeDelegate.Callback {
        override fun onModifyUserProfile() {
            Navigator.jumpToUserProfileEditorPage(requireActivity())
        }

        override fun onJumpToSettingsPage() {
            Navigator.jumpToSettingsPage(requireActivity())
        }

        override fun onPublishedClick() {
            Navigator.jumpToCommonPostListPage(requireActivity(), PostListType.PUBLISHED)
        }

        override fun onCollectClick() {
            Navigator.jumpToCommonPostListPage(requireActivity(), PostListType.COLLECTED)
        }

        override fun onFollowedClick() {
            Navigator.jumpToFansTogetherPage(requireActivity(), FansTogetherType.FOLLOWED)
        }

        override fun onFansClick() {
            Navigator.jumpToFansTogetherPage(requireActivity(), FansTogetherType.FANS)
        }

        /**
         * Forwards the shared-element options unchanged, including null.
         */
        override fun onSwitchDefCar(sharedElementOption: Bundle?) {
            Navigator.jumpToCarSelectorPage(requireActivity(), sharedElementOption)
        }

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity())
        }

        override fun onCheckMyMallPoints() {
            Navigator.jumpToPointsCenterPage(requireActivity(), false)
        }

        override fun onRenewal(car: EBikeCar) {
            Navigator.jumpToSmartServiceCenterPage(requireActivity(), car)
        }

        override fun onGotoOrderList() {
            Navigator.jumpToOrderListPage(requireActivity())
        }

        override fun onCheckInsurance() {
            Navigator.jumpToMyInsurancePage(requireActivity())
        }

        override fun onSignIn() {
            Navigator.jumpToAuth(requireActivity())
        }

        override fun onGoToCouponListPage() {
            Navigator.jumpToCouponListPage(requireActivity())
        }

        override fun onGoToMyActivitiesPage() {
            Navigator.jumpToMyActivitiesPage(requireActivity())
        }

        override fun onModifyUserLabels() {
            Navigator.jumpToPersonalLabelsPage(requireActivity(), false)
        }

        override fun onOfflineStoreClick() {
            // Passes a string resource id, not literal text, to the store list page.
            Navigator.jumpToStoreListPage(requireActivity(), R.string.select_nearby_store)
        }

        override fun onHelpCenterClick() {
            Navigator.jumpToHelperCenterPage(requireActivity())
        }

        fun onFeedBackClick() {
            Navigator.jumpToFeedbackListPage(requireActivity())
        }

        /**
         * Reads the service number from the current environment config at tap time and shows it in
         * a confirmation dialog. It dials only when the user confirms.
         */
        fun onContactServiceOnLine() {
            val number = EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER
            StyleHelper.showConfirmDialogOnSure(requireActivity(), null, "呼叫 $number") { DeviceUtil.callPhone(requireActivity(), number) }
        }
    }
}
