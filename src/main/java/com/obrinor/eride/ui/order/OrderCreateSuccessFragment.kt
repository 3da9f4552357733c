/*
 * Shows the page that follows a successful order and decides where the user goes next, based on
 * what was bought. A caller fills the launching Intent through setShareableProduct, and the
 * fragment later reads the pay type and the optional shareable product back from its arguments
 * under the same keys. Those two values build the inner callback given to the delegate, so the
 * continue-buy and check-order clicks and the back key all branch on one pay type. When a
 * shareable product is present, continue-buy draws a share picture from the product's image, name
 * and description and shows it in a dialog instead of leaving the page.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.tools.CommonPictureCreator
import com.obrinor.eride.ui.car.PayForSmartServiceFragment
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.loadImage
import com.obrinor.eride.widget.ScaleImageView

/**
 * 创建订单成功的页面
 * 注：
 *  1、如果传入了可分享商品的基本信息，则点击继续购买的时候需要弹出分享商品的弹框。
 */
class OrderCreateSuccessFragment : BaseFragmentPresenter<OrderCreateSuccessDelegate, OrderCreateSuccessDelegate.Callback>() {

    companion object {
        /**
         * 设置支付类型和分享商品的基本信息(name, desc, imageUrl)
         * @param intent 跳转intent
         * @param payForType 跳转后支付的商品类型
         * @param shareableProduct 跳转后支付的商品的基本信息
         */
        fun setShareableProduct(intent: Intent, payForType: PayForType, shareableProduct: ShareableProduct?) {
            // A null shareableProduct is still written, and the lazy reader's safe cast turns it
            // back into null, so the page then treats the order as having nothing to share.
            intent.apply {
                putExtra(KEY_PAY_FOR_TYPE, payForType)
                putExtra(KEY_SHAREABLE_PRODUCT_INFO, shareableProduct)
            }
        }

        /**
         * The writer and the lazy readers must use these same keys, or the values are not found.
         */
        private const val KEY_PAY_FOR_TYPE = "key_pay_for_type"
        private const val KEY_SHAREABLE_PRODUCT_INFO = "key_shareable_product_info"
    }

    /**
     * There is no default: if the arguments or this extra are missing, the first read throws,
     * either from requireArguments or from casting null to PayForType.
     */
    private val payForType: PayForType by lazy { requireArguments().getSerializable(KEY_PAY_FOR_TYPE) as PayForType }
    /**
     * The safe cast means missing arguments, a missing extra or a value of another type all give
     * null.
     */
    private val shareableProduct: ShareableProduct? by lazy { arguments?.getSerializable(KEY_SHAREABLE_PRODUCT_INFO) as? ShareableProduct }

    /**
     * Built on the first getViewCallback call, so hasShareableProduct and payForType are fixed
     * from the arguments at that moment.
     */
    private val delegateCallback: OrderCreateSuccessDelegate.Callback by lazy {
        OrderCreateSuccessDelegateCallback(shareableProduct != null, payForType)
    }

    override fun getViewCallback(): OrderCreateSuccessDelegate.Callback = delegateCallback

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Always returns true, so the default back handling never runs. SMART_SERVICE closes this page
     * and the PayForSmartServiceFragment host, COMMODITY goes to the shop tab, and any other type
     * just ignores the key.
     */
    override fun onInterceptBackPressed(): Boolean {
        when (payForType) {
            PayForType.SMART_SERVICE -> {
                finishActivity()
                AppModule.finishActivityByFragment(PayForSmartServiceFragment::class.java)
            }
            PayForType.COMMODITY -> {
                Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
            }
            else -> {}
        }
        return true
    }

    private inner class OrderCreateSuccessDelegateCallback(override val hasShareableProduct: Boolean, override val payForType: PayForType) : OrderCreateSuccessDelegate.Callback {

        override fun onContinueBuy() {
            if (hasShareableProduct) {
                // The !! relies on hasShareableProduct having been computed as shareableProduct !=
                // null from the same lazy value, which does not change afterwards.
                shareableProduct!!.let { shareableProduct ->
                    requireContext().loadImage(shareableProduct.imageUrl) {
                        // The outer it is the bitmap loaded from imageUrl. It is placed in the
                        // share layout, the filled layout is rendered to a new bitmap, and that
                        // bitmap (the inner it) is handed to the share dialog.
                        CommonPictureCreator.get(requireContext(), R.layout.layout_commodity_share_image)
                                .init { contentView ->
                                    contentView.findViewById<ScaleImageView>(R.id.ivCommodityImage).setImageBitmap(it)
                                    contentView.findViewById<TextView>(R.id.tvCommodityName).text = shareableProduct.productName
                                    contentView.findViewById<TextView>(R.id.tvCommodityDesc).text = shareableProduct.desc
                                }.getBitmap()
                                .let { StyleHelper.showCommodityShareDialog(requireActivity(), it) }
                    }

                }
            } else {
                // Without a shareable product, the shop tab is opened first and then this page is
                // finished.
                Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
                finishActivity()
            }
        }

        /**
         * COMMODITY opens the order list, then finishes this page and the activities hosting
         * OrderListWrapperFragment and OrderDetailFragment. SMART_SERVICE closes the same pages as
         * the back key, and other types do nothing.
         */
        override fun onCheckOrder() {
            when (payForType) {
                PayForType.COMMODITY -> {
                    Navigator.jumpToOrderListPage(requireActivity())
                    finishActivity()
                    AppModule.finishActivityByFragment(OrderListWrapperFragment::class.java)
                    AppModule.finishActivityByFragment(OrderDetailFragment::class.java)
                }
                PayForType.SMART_SERVICE -> {
                    finishActivity()
                    AppModule.finishActivityByFragment(PayForSmartServiceFragment::class.java)
                }
                else -> {}
            }
        }
    }

}
