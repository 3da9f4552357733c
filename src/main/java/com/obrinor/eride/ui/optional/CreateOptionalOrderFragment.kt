/*
 * Drives the confirmation screen for an optional-configuration purchase. It reads an
 * OptionalPreOrderInfo from the arguments and loads buyer defaults and an agreement. When the
 * order supports points, it also loads the user's point balance and the points the order accepts.
 * All user choices (store, buyer name and mobile, coupon, points) collect in one mutable
 * CreateOptionalOrderReq, saveOrderReq, which is sent both to the supported-points query and to
 * order creation. Coupons load only after a store is picked, and each coupon change re-queries
 * points and resets the points used before the total text is rebuilt. Paying checks store, name
 * and mobile, creates the order, opens the cashier desk and closes this screen and the two screens
 * before it.
 */
package com.obrinor.eride.ui.optional

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.common.AccountStatus
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.CommodityOrderListPageConfig
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.AvailableCoupons
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.StringKVPair
import com.obrinor.eride.domain.model.calculateCouponAmount
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.ui.common.dialog.CouponSelectorDialog
import com.obrinor.eride.util.StyleHelper
import kotlin.math.min
import com.obrinor.eride.showOptionalPriceDetailDialog
import com.obrinor.eride.showUsePointsEditorDialog
import com.obrinor.eride.jumpToCashierDeskPage
import com.obrinor.eride.jumpToOrderCreateSuccessCommodityPage
import com.obrinor.eride.jumpToOrderListPage

@AccountRequire(AccountStatus.Available)
class CreateOptionalOrderFragment : BaseFragmentPresenter<CreateOptionalOrderDelegate, CreateOptionalOrderDelegate.Callback>() {
    /**
     * Set only by the init-data request; while it is null, onCheckPreSellAgreement does nothing.
     */
    private var agreement: CommonAgreementItem? = null
    /**
     * Holds the last coupon response only when it had enabled coupons; it is reset to null
     * otherwise, which keeps the coupon selector closed.
     */
    private var availableCoupons: AvailableCoupons? = null
    /**
     * User's point balance; it stays 0 when points are disabled, because the balance is then never
     * requested.
     */
    private var myAvailablePointsCount = 0L
    /**
     * Points this order accepts for the current saveOrderReq; it is set straight to 0 when points
     * are disabled.
     */
    private var totalAvailablePoints = 0L
    private val loadAvailableCouponProxy by lazy {
        ProxyFactory.createIdProxy { request: GetAvailableCouponReq -> API.LOGIC.getCouponListByStoreAndSku(request).map { AvailableCoupons(it, emptyList()) } }
    }
    private val getMyAvailablePointsCountProxy by lazy {
        ProxyFactory.createProxy { API.LOGIC.getMyAvailablePoints() }
    }
    private val totalSupportPointsProxy by lazy {
        ProxyFactory.createIdProxy { request: CreateOptionalOrderReq -> API.LOGIC.getOptionalSupportPoints(request) }
    }

    /**
     * Throws NullPointerException when the arguments hold no OptionalPreOrderInfo under
     * KEY_PRE_ORDER_INFO or hold another type. API 33 and later use the typed getSerializable
     * overload.
     */
    internal val preOrderInfo by lazy {
        val bundle = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(KEY_PRE_ORDER_INFO, OptionalPreOrderInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(KEY_PRE_ORDER_INFO) as? OptionalPreOrderInfo
        }
        serializable ?: throw NullPointerException("The name of $KEY_PRE_ORDER_INFO must not be null!")
    }

    private val hasPointsEnable by lazy { preOrderInfo.supportPointsDiscount }

    private val availableCouponList get() = availableCoupons?.enabled

    /**
     * Amount of the first enabled coupon flagged as selected, sized on the total less the deposit
     * deduction; 0 when there is no list or nothing is selected.
     */
    private val currentCouponAmount
        get() = availableCouponList
            ?.firstOrNull { it.isSelected }
            ?.calculateCouponAmount(preOrderInfo.totalAmount - preOrderInfo.depositDeduction)
            ?: 0L
    /**
     * Example: totalAmount 10000, depositDeduction 2000, coupon 1000 and depositAmount 500 give
     * 10000 - 1000 - 2000 + 500 = 7500. The coupon itself is sized on 10000 - 2000 = 8000.
     */
    private val payAmount: Long get() = preOrderInfo.totalAmount - currentCouponAmount - preOrderInfo.depositDeduction + preOrderInfo.depositAmount

    /**
     * One request is reused for every store; loadAvailableCouponList overwrites its storeId before
     * each call.
     */
    private val loadCouponReq by lazy {
        GetAvailableCouponReq(preOrderInfo.skuList)
    }

    internal val saveOrderReq by lazy {
        CreateOptionalOrderReq(preOrderInfo.isPreSell)
    }
    override val viewCallback: CreateOptionalOrderDelegate.Callback by lazy { CreateOptionalOrderDelegateCallback() }

    override fun getWindowSoftInputModeFlags(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
        if (preOrderInfo.supportPointsCount > payAmount) {
            payAmount
        }
    }

    /**
     * Shows the pre-order data first, then a total with no coupon and the points saveOrderReq
     * holds at this point.
     */
    override fun onViewDelegateBound(vd: CreateOptionalOrderDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitialData(preOrderInfo)
        updateTotalPayAmount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires only after onSelectStore has picked a store. With enabled coupons, the first is
        // auto-selected, which also re-queries points; otherwise the coupon row shows a
        // none-available text and the total is refreshed.
        loadAvailableCouponProxy.bind(viewLifecycleOwner).onSuccess { _, data ->
            if (data.hasEnabled) {
                availableCoupons = data
                onCouponSelected(data.enabled.first())
            } else {
                availableCoupons = null
                viewDelegate?.setCouponInfo(getString(R.string.no_available).toRichText("#333333"))
                updateTotalPayAmount()
            }
        }
        // Passing true lets the new balance reset the default points used.
        getMyAvailablePointsCountProxy.bind(viewLifecycleOwner).onSuccess { data ->
            myAvailablePointsCount = data
            updateTotalPayAmount(true)
        }

        // Requested once per view creation. Success fills the agreement, shows the default buyer
        // and copies name and mobile into saveOrderReq, so onPay's checks can pass without user
        // edits.
        ProxyFactory.createIdProxy { isPreSell: Boolean -> API.LOGIC.loadCreateOptionalOrderInitData(isPreSell) }
            .failedAutoTipDisable().onSuccess { _, data ->
                agreement = data.agreement
                viewDelegate?.setDefaultReceiver(data.buyerName, data.buyerMobile)
                saveOrderReq.buyerName = data.buyerName
                saveOrderReq.buyerMobile = data.buyerMobile
            }.request(preOrderInfo.isPreSell)

        // Passing true recomputes the default points used from the newly accepted amount.
        totalSupportPointsProxy.progress(context)
            .bind(viewLifecycleOwner)
            .onSuccess { _, data ->
                totalAvailablePoints = data
                updateTotalPayAmount(true)
            }
        // Both values are requested here. Whichever result arrives later decides the final
        // default, since each calls updateTotalPayAmount(true).
        loadMyAvailablePointsCount()
        loadAvailablePoints()
    }

    internal fun loadAvailableCouponList(storeId: Long) {
        loadAvailableCouponProxy.request(loadCouponReq.apply { this.storeId = storeId })
    }

    /**
     * Called again after each coupon change because saveOrderReq then carries new coupon ids.
     * Without points support, the accepted amount is forced to 0, so the default points used
     * becomes 0.
     */
    private fun loadAvailablePoints() {
        if (hasPointsEnable) {
            totalSupportPointsProxy.request(saveOrderReq)
        } else {
            totalAvailablePoints = 0L
            updateTotalPayAmount(true)
        }
    }

    private fun loadMyAvailablePointsCount() {
        if (hasPointsEnable) {
            getMyAvailablePointsCountProxy.request()
        }
    }

    /**
     * Marks the coupon selected and sends only its id, or an empty list for null. The null branch
     * shows the enabled-coupon count and needs availableCoupons to be set; this holds because the
     * selector opens only when enabled coupons exist.
     */
    internal fun onCouponSelected(couponInfo: CouponInfo?) {
        availableCouponList?.forEach { it.isSelected = false }
        couponInfo?.isSelected = true
        saveOrderReq.couponsIds = listOfNotNull(couponInfo?.id)
        viewDelegate?.setCouponInfo(couponInfo?.run {
            "-\ue603${calculateCouponAmount(preOrderInfo.totalAmount - preOrderInfo.depositDeduction).formatPriceToReal()}"
                    .toRichText("#0095B6")
        } ?: "${availableCouponList!!.size}张可用".toRichText("#333333"))
        // Points are re-queried afterward, so points the user picked are replaced by the default
        // again.
        loadAvailablePoints()
    }

    /**
     * With initUse false, the user's chosen points stay as they are and only the displayed total
     * is rebuilt.
     */
    internal fun updateTotalPayAmount(initUse: Boolean = false) {
        //第一次设置totalAvailablePoints、myAvailablePointsCount 变化，使用默认策略：使用可用和可用值中最小值使用
        if (initUse) saveOrderReq.points = min(totalAvailablePoints, myAvailablePointsCount)
        viewDelegate?.updateTotalAmount(getTotalPointsDiscount())
    }

    /**
     * With points, the text shows the pay amount minus the points used, then the points; a null
     * points value counts as 0. Example: payAmount 7500 and 120 points give 7380, formatted, plus
     * 120.
     */
    private fun getTotalPointsDiscount(): String {
        return if (hasPointsEnable) {
            "\ue603${(payAmount - (saveOrderReq.points ?: 0L)).formatPriceToReal()}+\ue60d${saveOrderReq.points ?: 0L}"
        } else {
            "\ue603${payAmount.formatPriceToReal()}"
        }
    }

    inner class CreateOptionalOrderDelegateCallback : CreateOptionalOrderDelegate.Callback {
        val fragment get() = this@CreateOptionalOrderFragment
        /**
         * Opens the agreement page only once the init data has supplied an agreement.
         */
        override fun onCheckPreSellAgreement() {
            agreement?.apply {
                Navigator.jumpToCommonWeb(requireActivity(), "", title, contentHtmlCode)
            }
        }

        /**
         * Starts from the selected parts and appends rows. The deposit row is added only for
         * presale orders whose deduction exceeds the deposit paid; the coupon row only when a
         * coupon lowers the price; the points row whenever points are supported.
         */
        override fun onCheckPriceDetail(buttonText: CharSequence, buttonTypeface: Typeface?) {
            val items = preOrderInfo.selectedParts.toMutableList()
            if (preOrderInfo.isPreSell) {
                if (preOrderInfo.depositDeduction > preOrderInfo.depositAmount) {
                    items += StringKVPair(
                        getString(R.string.deposit),
                        getString(
                            R.string.rmb_amount,
                            "${preOrderInfo.depositAmount.formatPriceToReal()}（抵扣尾款\ue603${preOrderInfo.depositDeduction.formatPriceToReal()}）"
                        ).toRichText("#0095B6")
                    )
                }
            }
            if (currentCouponAmount > 0) {
                items += StringKVPair(
                    getString(R.string.coupon), "-\ue603${currentCouponAmount.formatPriceToReal()}"
                        .toRichText("#0095B6")
                )
            }
            if (hasPointsEnable) {
                // Both format arguments come from saveOrderReq.points; a null count passes null
                // for the first argument and 0 for the second.
                items += StringKVPair(
                    getString(R.string.points),
                    getString(
                        if (preOrderInfo.isPreSell) R.string.d_points_discount_s_final_payment
                        else R.string.d_points_discount_s_amount,
                        saveOrderReq.points, saveOrderReq.points?.formatPriceToReal() ?: 0
                    ).toRichText("#0095B6")
                )
            }
            // The dialog repeats the total text, and its button runs the same onPay as the
            // screen's own button.
            StyleHelper.showOptionalPriceDetailDialog(
                requireActivity(),
                getTotalPointsDiscount(), items,
                buttonText,
                buttonTypeface
            ) {
                onPay()
            }
        }

        /**
         * Checks run in the order store, name, mobile. The first missing value shows its toast and
         * returns before any request is made.
         */
        override fun onPay() {
            if (saveOrderReq.storeId == null) {
                ToastUtil.showShortToast(R.string.please_select_store)
                return
            }
            if (saveOrderReq.buyerName.isNullOrBlank()) {
                ToastUtil.showShortToast(R.string.please_enter_name)
                return
            }
            if (saveOrderReq.buyerMobile.isNullOrBlank()) {
                ToastUtil.showShortToast(R.string.please_enter_mobile)
                return
            }
            // The goods field lists each SKU as skuId|piece; for example, lines (11, 1) and (12,
            // 2) become [11|1, 12|2].
            ProxyFactory.createIdProxy { req: CreateOptionalOrderReq -> API.LOGIC.createOptionalOrder(req) }
                .progress(context)
                .onSuccess { _, data ->
                    Statistician.onEvent(
                        StatisticsEvent.BUY_COMMODITY_SUCCESS,
                        "id" to "${data.orderId}",
                        "goods" to preOrderInfo.skuList.joinToString(prefix = "[", postfix = "]") { "${it.skuId}|${it.piece}" },
                        "totalAmount" to data.payAmount.formatPriceToReal()
                    )
                    // A cashier status of -1 leads to the creation-success page; any other status
                    // leads to the shopping order list.
                    Navigator.jumpToCashierDeskPage(
                        requireActivity(), PayForType.COMMODITY,
                        data.supportPayChannels, data.orderId, data.payAmount
                    ) { status ->
                        if (status == -1) {
                            Navigator.jumpToOrderCreateSuccessCommodityPage(
                                requireActivity(), preOrderInfo
                            )
                        } else {
                            Navigator.jumpToOrderListPage(
                                requireActivity(),
                                "购物订单",
                                CommodityOrderListPageConfig()
                            )
                        }
                    }
                    // Runs right after the cashier desk is opened, and also closes the preview and
                    // car-option screens.
                    finishActivity()
                    AppModule.finishActivityByFragment(OptionalPreviewFragment::class.java)
                    AppModule.finishActivityByFragment(CarOptionalFragment::class.java)
                }.request(saveOrderReq)
        }

        override fun onSelectStore() {
            // A null store result is ignored. A chosen store is saved, shown and triggers a coupon
            // reload for that store.
            Navigator.jumpToStoreListPage(
                requireActivity(),
                R.string.select_store_to_pickup_car,
                true,
                saveOrderReq.storeId
            ) { _, it ->
                if (it != null) {
                    saveOrderReq.storeId = it.id
                    viewDelegate?.onPickupStoreSelected(it)
                    loadAvailableCouponList(it.id)
                }
            }
        }

        /**
         * Edits go straight into saveOrderReq and overwrite the defaults from the init data.
         */
        override fun onBuyerNameChanged(buyerName: String) {
            saveOrderReq.buyerName = buyerName
        }

        override fun onBuyerMobileChanged(buyerMobile: String) {
            saveOrderReq.buyerMobile = buyerMobile
        }

        /**
         * Does nothing until coupons have loaded with enabled entries. The dialog is built through
         * its no-argument constructor, gets the coupons as arguments, and passes the choice to
         * onCouponSelected.
         */
        override fun onSelectCoupon() {
            availableCoupons?.run {
                if (hasEnabled) {
                    val arguments = CouponSelectorDialog.setAvailableCoupons(this)
                    val dialog = CouponSelectorDialog::class.java.getDeclaredConstructor().newInstance()
                    dialog.arguments = arguments
                    dialog.show(childFragmentManager)
                    dialog.onCouponSelected { couponInfo ->
                        onCouponSelected(couponInfo)
                    }
                }
            }
        }

        /**
         * The editor gets the current points, the balance and the accepted amount. Its result is
         * stored as given with initUse false, so it holds until the next points reload.
         */
        override fun onModifyPointsForUse() {
            StyleHelper.showUsePointsEditorDialog(
                requireActivity(),
                saveOrderReq.points, myAvailablePointsCount, totalAvailablePoints
            ) {
                saveOrderReq.points = it
                updateTotalPayAmount()
            }
        }
    }

    companion object {
        private const val KEY_PRE_ORDER_INFO = "key_pre_order_info"
        /**
         * Writes the pre-order info under the same key that preOrderInfo reads back.
         */
        fun setPreOrderInfo(intent: Intent, preOrderInfo: OptionalPreOrderInfo) {
            intent.putExtra(KEY_PRE_ORDER_INFO, preOrderInfo)
        }
    }
}
