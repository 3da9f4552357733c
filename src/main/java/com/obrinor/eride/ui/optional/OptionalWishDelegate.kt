/*
 * Drives the optional-wish page built from fragment_optional_wish. bindView sets up the toolbar
 * and its menus and registers the clickable views. onViewClick turns each registered view's click
 * into a Callback call. The owner fills the page by calling setInitialData with the selected car
 * data and setAppLink with the "see more" link. Both look up views from containerView, so they
 * need bindView to have run first.
 */
package com.obrinor.eride.ui.optional

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.optionsmenu.OptionsMenu
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.AppLinks
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class OptionalWishDelegate : BaseViewDelegate<OptionalWishDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_optional_wish

    override val pageStateFlags: Int = 0

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Adds top padding equal to the status bar height, so the toolbar's content begins below
        // the status bar.
        containerView.findViewById<View>(R.id.rlToolbarParent)
                .setPadding(0, StatusBarHelper.getStatusBarOffsetPx(context), 0, 0)
        //toolbar
        val toolbar = containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar)
        toolbar.inflateMenu(R.menu.menu_app_more)
        // The more-operation item from menu_app_more becomes the anchor for the
        // menu_optional_wish_operation entries.
        OptionsMenu.attachToMenu(toolbar, R.id.menu_more_operation,
                R.menu.menu_optional_wish_operation)
        // setInitialData can remove the navigation icon, and then there is nothing to tap for this
        // listener.
        toolbar.setNavigationOnClickListener { viewCallback.onFinish() }
        containerView.findViewById<TextView>(R.id.tvProductPrice).typeface =
                AppModule.FontFace.iconFont
        val clickIds = arrayOf(
                containerView.findViewById<RelativeLayout>(R.id.rlProductInfo),
                containerView.findViewById<Button>(R.id.btnMakeReserve),
                containerView.findViewById<TextView>(R.id.tvCheckMore),
                containerView.findViewById<AppCompatImageView>(R.id.ivSeeMoreImage)
        )
        // Only these four views are dispatched in onViewClick. A new clickable view must be added
        // both here and there.
        bindClickEvent(*clickIds)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.rlProductInfo -> viewCallback.onPreviewOptional()
            R.id.btnMakeReserve -> viewCallback.onMakeReserve()
            // The "check more" text and the image both lead to the same probe page.
            R.id.tvCheckMore, R.id.ivSeeMoreImage -> viewCallback.onJumpToProbePage()
        }
    }

    internal fun setAppLink(appLink: AppLinks) {
        // isBlank is true for an empty or whitespace-only URL. In that case the whole "see more"
        // group is hidden, and the title is left untouched.
        if (appLink.imageUrl.isBlank()) {
            val gProbeMore: Group = containerView.findViewById(R.id.gProbeMore)
            gProbeMore.visibility = View.GONE
        } else {
            containerView.findViewById<Group>(R.id.gProbeMore).visibility =
                    View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvSeeMoreTitle).text =
                    appLink.title
            containerView.findViewById<AppCompatImageView>(R.id.ivSeeMoreImage)
                    .netWork(appLink.imageUrl)
        }
    }

    internal fun setInitialData(data: CarOptionalData, showToolbar: Boolean) {
        val toolbar = containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar)
        // When showToolbar is false, only the back icon is removed. The title below is still set.
        toolbar.navigationIcon =
                if (showToolbar) getDrawable(R.drawable.ic_navigation_dark) else null
        val sku = data.selectedSku
        containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar).title = sku.skuName
        containerView.findViewById<TextView>(R.id.tvProductName).text = sku.skuName

        val ivCarImage = containerView.findViewById<AppCompatImageView>(R.id.ivCarImage)
        // On the first load there is no drawable, so the default car image is passed. On later
        // calls, such as after a preview update, the image already showing is passed to netWork
        // instead.
        if (ivCarImage.drawable == null) {
            ivCarImage.netWork(sku.skuImage, R.drawable.img_car_default)
        } else {
            ivCarImage.netWork(sku.skuImage, ivCarImage.drawable)
        }
        // The total price is formatted by formatPriceToReal and placed into the rmb_amount string
        // resource.
        containerView.findViewById<TextView>(R.id.tvProductPrice).text =
                getString(R.string.rmb_amount, data.totalPrice.formatPriceToReal())
        containerView.findViewById<TextView>(R.id.tvProductInfo).text = data.selectedSkuDesc
    }

    /**
     * Implemented by the page's owner. The first four methods are triggered by the toolbar
     * navigation and the registered clicks above.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFinish()
        fun onPreviewOptional()
        fun onMakeReserve()
        fun onJumpToProbePage()
        fun onReOptional()
        fun onDeleteOptional()
    }
}
