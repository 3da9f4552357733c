/*
 * The saved car configuration ("wish") shown on the PAI tab in place of the car list. The host
 * (HomePlaceholderFragment) hands it the wish and the probe link through refreshWish. Tapping the
 * product opens the preview, whose returned configuration replaces the wish here and in the shared
 * PAIPageStateViewModel. Reserving asks the server for the pre-order info and opens the order page.
 * The more-menu offers configuring again and deleting: both go through the view model's delete
 * request, which the host carries out (a product id reopens that car's configurator, 0 only
 * deletes).
 */
package com.obrinor.eride.ui.optional

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.obrinor.eride.router.base.PathRouterFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.AppLinks
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.model.vm.PAIPageStateViewModel
import com.obrinor.eride.util.StyleHelper

class OptionalWishFragment : BaseFragmentPresenter<OptionalWishDelegate, OptionalWishDelegate.Callback>() {

    internal val viewModel by lazy { ViewModelProvider(requireActivity())[PAIPageStateViewModel::class.java] }

    internal var mWishInfo: CarOptionalData? = null

    internal var showToolbar = false

    private var appLink: AppLinks? = null

    override val viewCallback: OptionalWishDelegate.Callback by lazy { OptionalWishDelegateCallback() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The more-menu's items reach the page through the activity's options-menu handling.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    /**
     * 刷新心愿单，[showToolbar]为true时显示返回按钮。
     */
    fun refreshWish(wishInfo: CarOptionalData, appLink: AppLinks, showToolbar: Boolean) {
        mWishInfo = wishInfo
        this.appLink = appLink
        this.showToolbar = showToolbar
        viewDelegate?.let { showWish(it) }
    }

    override fun onViewDelegateBound(vd: OptionalWishDelegate) {
        super.onViewDelegateBound(vd)
        showWish(vd)
    }

    private fun showWish(vd: OptionalWishDelegate) {
        mWishInfo?.let { vd.setInitialData(it, showToolbar) }
        appLink?.let { vd.setAppLink(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_re_optional -> viewCallback.onReOptional()
            R.id.menu_delete -> viewCallback.onDeleteOptional()
            else -> @Suppress("DEPRECATION") return super.onOptionsItemSelected(item)
        }
        return true
    }

    inner class OptionalWishDelegateCallback : OptionalWishDelegate.Callback {

        val fragment: OptionalWishFragment get() = this@OptionalWishFragment

        override fun onFinish() {
            finishActivity()
        }

        override fun onPreviewOptional() {
            val wish = mWishInfo ?: return
            Navigator.jumpToOptionalPreviewPage(requireActivity(), wish, null, OnPreviewOptionalUpdate(wish, this))
        }

        override fun onMakeReserve() {
            ProxyFactory.createProxy<OptionalPreOrderInfo> { API.LOGIC.optionalPreOrder() }
                .progress(requireActivity())
                .onSuccess(OnMakeReserveNavigation(this))
                .request()
        }

        override fun onJumpToProbePage() {
            appLink?.run { Router.setRouter(PathRouterFactory.create(page, extras), true, requireContext()) }
        }

        override fun onReOptional() {
            mWishInfo?.let { viewModel.onDeleteWish(it.productId) }
        }

        override fun onDeleteOptional() {
            StyleHelper.showConfirmDialogOnSure(requireActivity(), null, getString(R.string.delete_optional_wish_tip)) {
                viewModel.onDeleteWish(0)
            }
        }
    }
}
