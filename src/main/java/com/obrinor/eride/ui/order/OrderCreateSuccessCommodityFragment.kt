/*
 * Shows the success screen after a commodity purchase. It reads an optional ShareableProduct from
 * the fragment arguments and gives the delegate a callback that knows whether one is present.
 * Checking the order opens the order list page, then closes this activity and any open order-list
 * and order-detail screens. Continuing to buy has two outcomes: with a product, it builds a share
 * image from that product and shows it in a share dialog; without one, it returns to the shop tab
 * of the main screen. Back press always goes to the shop tab.
 */
package com.obrinor.eride.ui.order

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.graphics.drawable.toDrawable
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.LayoutCommodityShareImageBinding
import com.obrinor.eride.decoupler.CommodityOrderListPageConfig
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.jumpToOrderListPage
import com.obrinor.eride.showCommodityShareDialog
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.tools.init
import com.obrinor.eride.tools.onCleared
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.loadImage

// 商品购买成功提示界面
class OrderCreateSuccessCommodityFragment : BaseFragmentPresenter<OrderCreateSuccessCommodityDelegate, OrderCreateSuccessCommodityDelegate.Callback>() {
    /**
     * Lazy, so the arguments are read once, on first use. The value is null when there are no
     * arguments or the stored value is not a ShareableProduct.
     */
    private val shareableProduct: ShareableProduct? by lazy {
        arguments?.let {
            // API 33 added the typed getSerializable overload; older levels use the untyped one
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("key_navigation_argument_data", ShareableProduct::class.java)
            } else {
                it.getSerializable("key_navigation_argument_data") as? ShareableProduct
            }
        }
    }

    /**
     * The flag is fixed when the callback is first created, so onContinueBuy branches on whether
     * the product was present at that moment.
     */
    override val viewCallback: OrderCreateSuccessCommodityDelegate.Callback by lazy { OrderCreateSuccessCommodityDelegateCallback(shareableProduct != null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Returning true consumes the back press, so the default back handling does not also run after
     * the jump to the shop tab.
     */
    override fun onInterceptBackPressed(): Boolean {
        Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
        return true
    }

    // 绑定分享的商品信息
    private fun bindShareImage(product: ShareableProduct, drawable: Drawable?, binding: LayoutCommodityShareImageBinding) {
        val ivCommodityImage = binding.ivCommodityImage
        ivCommodityImage.setImageDrawable(drawable)
        // With no drawable the placeholder resource is shown; the view's background is cleared
        // only when a real image was loaded.
        if (drawable == null) {
            ivCommodityImage.setImageResource(R.drawable.img_common_image_placeholder)
        } else {
            ivCommodityImage.background = null
        }
        binding.tvCommodityName.text = product.productName
        binding.tvCommodityDesc.text = product.desc
    }

    private inner class OrderCreateSuccessCommodityDelegateCallback(override val hasShareableProduct: Boolean) : OrderCreateSuccessCommodityDelegate.Callback {
        override fun finish() {
            super.finish()
        }

        override fun onCheckOrder() {
            val config = CommodityOrderListPageConfig()
            Navigator.jumpToOrderListPage(requireActivity(), "购物订单", config)
            // 关闭当前Activity
            finishActivity()
            // 关闭订单列表界面
            AppModule.finishActivityByFragment(OrderListWrapperFragment::class.java)
            // 关闭订单详情界面
            AppModule.finishActivityByFragment(OrderDetailFragment::class.java)
        }

        override fun onContinueBuy() {
            if (hasShareableProduct) {
                // The non-null assertion holds because hasShareableProduct was computed from this
                // same lazy value being non-null.
                val product = shareableProduct!!
                // The image loads asynchronously, and the share bitmap is built inside the
                // callback. A null drawable falls back to the placeholder in bindShareImage.
                requireContext().loadImage(product.imageUrl) { bitmap ->
                    requireActivity().apply {
                        // The share layout is inflated without being attached, filled by
                        // bindShareImage, and its bitmap is handed to the dialog; the onCleared
                        // block sets the image view's bitmap to null.
                        StyleHelper.showCommodityShareDialog(this, PictureCreator.get(LayoutCommodityShareImageBinding.inflate(LayoutInflater.from(context))).init {
                            bindShareImage(product, bitmap?.toDrawable(resources), it)
                        }.onCleared { it.ivCommodityImage.setImageBitmap(null) }.bitmap)
                    }
                }
            } else {
                // 回到主界面购物界面
                Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
                finishActivity()
            }
        }

    }

}
