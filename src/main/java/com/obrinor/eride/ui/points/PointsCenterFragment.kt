/*
 * Shows the points center screen as one list. It requests the points-center data, passes the
 * points summary to the view delegate, and turns each activity group into a title cell followed by
 * one cell per activity. When no cells result, it shows a placeholder instead. When proxies are
 * bound, it also fetches the points-explanation agreement and caches it in doc. The inner view
 * callback later opens that cached agreement, or requests it again if it has not loaded yet.
 */
package com.obrinor.eride.ui.points

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.PointsCenterResp
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.ui.common.cell.CommonPlaceholderCell
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.points.cell.PointsActivitiesGroupTitleCell
import com.obrinor.eride.ui.points.cell.PointsActivityCell
import io.reactivex.Observable

class PointsCenterFragment : ItemListFragmentPresenter<PointsCenterDelegate, PointsCenterDelegate.Callback, Boolean, Cell<*>, PointsCenterResp>() {
    /**
     * The first load sends false to getPointsCenterData. After any response has passed through
     * transformUIData, this returns true, so every later reload sends true.
     */
    override fun getInitialRequestId(): Boolean {
        return delay
    }

    /**
     * Set to true in transformUIData and never set back to false here.
     */
    private var delay: Boolean = false
    /**
     * requireArguments throws if the fragment has no arguments. A missing key reads as false.
     */
    private val isSignEnable: Boolean by lazy { requireArguments().getBoolean(KEY_IS_SIGN_ENABLE) }
    private val loadAgreementProxy: DataProxy<CommonAgreementItem> by lazy {
        ProxyFactory.createProxy { API.LOGIC.getCommonAgreement(AgreementType.POINTS_EXPLAIN) }
    }
    private var doc: CommonAgreementItem? = null
    override var isEnablePage: Boolean = false

    protected override fun isEnablePage(): Boolean {
        return isEnablePage
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    protected override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The result only fills doc, so a failed request leaves doc null until onCheckAgreement
        // requests it again.
        loadAgreementProxy.bind(viewLifecycleOwner).onSuccess {
            doc = it
        }.request()
    }

    protected override fun onViewDelegateBound(vd: PointsCenterDelegate) {
        super.onViewDelegateBound(vd)
        vd.setSignEnable(isSignEnable)
    }

    protected override fun getApiObservable(id: Boolean, page: Int, size: Int): Observable<PointsCenterResp> {
        return API.LOGIC.getPointsCenterData(id)
    }

    /**
     * The placeholder is added only if itemList is still empty after all groups are added. A group
     * with no activities still adds its title cell, so no placeholder appears. For example, groups
     * with 3 and 0 activities give 2 titles plus 3 activity cells, which is 5 cells.
     */
    protected override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: PointsCenterResp) {
        delay = true
        getViewDelegate()?.setPointsInfo(data.pointsInfo)
        data.pointsActivities.forEach { activitiesGroup ->
            itemList.add(PointsActivitiesGroupTitleCell(activitiesGroup.name))
            itemList.addAll(activitiesGroup.activities.map { PointsActivityCell(it) })
        }
        if (itemList.isEmpty()) {
            itemList.add(CommonPlaceholderCell(getString(R.string.no_data)))
        }
    }

    override fun getViewCallback(): PointsCenterDelegate.Callback = viewCallback

    override val viewCallback: PointsCenterDelegate.Callback by lazy { PointsCenterDelegateCallback() }

    override fun getSetupMode(): Int = 18

    companion object {
        private const val KEY_IS_SIGN_ENABLE = "key_is_sign_enable"

        /**
         * Writes the extra that isSignEnable reads under the same key.
         */
        fun setSignEnable(intent: Intent, signEnable: Boolean) {
            intent.putExtra(KEY_IS_SIGN_ENABLE, signEnable)
        }
    }

    private inner class PointsCenterDelegateCallback : ItemListDelegateCallbackImpl(), PointsCenterDelegate.Callback {
        override fun onFinish() {
            finishActivity()
        }

        override fun onCheckAgreement() {
            // If the agreement has loaded, this opens its title and HTML content in the common web
            // page. Otherwise it only fires the request again, and the user has to tap again once
            // doc is filled.
            doc?.let {
                Navigator.jumpToCommonWeb(requireActivity(), "", it.title, it.contentHtmlCode)
            } ?: loadAgreementProxy.request()
        }

        override fun onGoToPointsShop() {
            Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
        }

        override fun onGoToPointsDetailPage() {
            Navigator.jumpToPointsDetailPage(requireActivity())
        }
    }
}
