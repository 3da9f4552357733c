/*
 * Shows the user-generated-content home: a pager of categories loaded once from the API, plus a
 * foot advertisement banner and a middle advertisement dialog fed by activity-scoped view models.
 * currentFootAdv is the shared state: the foot-ad observer sets it, and the visibility observer,
 * the banner click and the removal event all read it. A removal event posted on the EventBus
 * clears the banner only when the current ad is a test-drive ad. Navigation to search, publishing
 * and feedback pages goes through the view callback.
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.UGCCategory
import com.obrinor.eride.domain.typemodel.JumpType
import com.obrinor.eride.event.RemoveAdvEvent
import com.obrinor.eride.jumpToPostSearchPage
import com.obrinor.eride.jumpToPublishPaiCirclePage
import com.obrinor.eride.model.vm.AdvertisingManager
import com.obrinor.eride.model.vm.UGCViewModel
import com.obrinor.eride.modeltype.FeedbackMold
import com.obrinor.eride.showMiddleAdvDialog
import com.obrinor.eride.startJump
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UGCHomeFragment : CommonFragmentPresenter<UGCHomeDelegate, UGCHomeDelegate.Callback, Any, List<UGCCategory>, List<UGCCategory>>() {
    /**
     * The foot ad now on screen. Null means no banner is shown, which disables visibility updates,
     * the banner jump and the removal handling.
     */
    private var currentFootAdv: Advertising? = null

    /**
     * The view lifecycle owner that the ad observers were last registered with.
     */
    private var advObserverOwner: LifecycleOwner? = null

    /**
     * It is obtained from the activity, so the foot-ad visibility state is shared with any other
     * fragment of the same activity that uses UGCViewModel.
     */
    private val advViewModel by lazy { ViewModelProvider(requireActivity()).get(UGCViewModel::class.java) }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveTestDriveAdv(event: RemoveAdvEvent) {
        // Only a test-drive ad is removed. Ads of any other jump type stay on screen when the
        // event arrives.
        if (currentFootAdv != null && currentFootAdv!!.jumpType == JumpType.TEST_DRIVE) {
            viewDelegate?.setFootAdv(null)
            currentFootAdv = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility changes are ignored until a foot ad has been set, so they never act on an
        // empty banner.
        advViewModel.observerFootAdvStatusChanged(viewLifecycleOwner) { visible ->
            if (currentFootAdv != null) {
                viewDelegate?.setFootAdvVisibleStatus(visible)
            }
        }
    }

    override fun onRealResume() {
        super.onRealResume()
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        // Both ads come from the activity-scoped AdvertisingManager. Null emissions are skipped,
        // so they never clear a foot ad that is already shown.
        if (advObserverOwner !== viewLifecycleOwner) {
            advObserverOwner = viewLifecycleOwner
            ViewModelProvider(requireActivity())[AdvertisingManager::class.java].run {
                observerUgcMiddleAdv(viewLifecycleOwner) {
                    if (it != null) StyleHelper.showMiddleAdvDialog(requireActivity(), it)
                }
                observerUgcFootAdv(viewLifecycleOwner) {
                    if (it != null) {
                        viewDelegate?.setFootAdv(it)
                        currentFootAdv = it
                    }
                }
            }
        }
    }

    /**
     * The id is ignored, and every load requests the same full category list.
     */
    override fun getApiObservable(id: Any): Observable<List<UGCCategory>> =
            API.LOGIC.getUGCCategoryList()

    /**
     * The adapter uses childFragmentManager, so the category page fragments belong to this
     * fragment.
     */
    override val viewCallback: UGCHomeDelegate.Callback by lazy { UGCHomeDelegateCallback(CommonFragmentStatePagerAdapter(childFragmentManager)) }

    override val saveDelegate: Boolean
        get() = true

    private inner class UGCHomeDelegateCallback(override val viewPageAdapter: CommonFragmentStatePagerAdapter) : CommonDelegateCallbackImpl(), UGCHomeDelegate.Callback {

        override fun onSearchPost() {
            Navigator.jumpToPostSearchPage(requireActivity())
        }

        override fun onJumpToTargetAdv() {
            // Does nothing when no foot ad is current.
            currentFootAdv?.startJump(requireActivity())
        }

        override fun onPublishPaiCircle() {
            Navigator.jumpToPublishPaiCirclePage(requireActivity())
        }

        fun onFeedback() {
            Navigator.jumpToFeedbackPage(requireActivity(), FeedbackMold.Feedback)
        }
    }
}
