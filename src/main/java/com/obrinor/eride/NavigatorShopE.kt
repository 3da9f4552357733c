/*
 * Extension functions on Navigator that open the shop, order, refund, car-option and
 * receiver-address pages. Almost every function follows one order. It builds an IntentOption for
 * the given context, then sets a title from a string resource only when the lookup returns
 * non-null. It names the target fragment and writes arguments into option.intent through that
 * fragment's own setter or a setArg block. It then applies any styling and calls start last. Pages
 * that hand data back register their callback through results or resultsForCode before start, so
 * the callback is attached before the page opens.
 */
package com.obrinor.eride

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.uikit.getString
import com.kelin.uikit.common.IntentOption
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.common.setArg
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.common.setArgLong
import com.kelin.uikit.common.setArgString
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.domain.model.Spu
import com.obrinor.eride.domain.model.SpuType
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.model.RefundRemarkInfo
import com.obrinor.eride.ui.address.ReceiverAddressEditorFragment
import com.obrinor.eride.ui.address.ReceiverAddressListFragment
import com.obrinor.eride.ui.me.MyOrdersFragment
import com.obrinor.eride.ui.optional.CarDetailFragment
import com.obrinor.eride.ui.optional.CarOptionalFragment
import com.obrinor.eride.ui.optional.CarOptionalListFragment
import com.obrinor.eride.ui.optional.CreateOptionalOrderFragment
import com.obrinor.eride.ui.optional.OptionalPreviewFragment
import com.obrinor.eride.ui.order.ApplyForRefundFragment
import com.obrinor.eride.ui.order.CashierDeskFragment
import com.obrinor.eride.ui.order.CouponListFragment
import com.obrinor.eride.ui.order.CreateOrderFragment
import com.obrinor.eride.ui.order.EditExpressInfoFragment
import com.obrinor.eride.ui.order.LogisticsInfoFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessCommodityFragment
import com.obrinor.eride.ui.order.OrderDetailFragment
import com.obrinor.eride.ui.order.OrderListPageConfig
import com.obrinor.eride.ui.order.OrderListWrapperFragment
import com.obrinor.eride.ui.order.RefundDetailFragment
import com.obrinor.eride.ui.order.RefundRemarkEditorFragment
import com.obrinor.eride.ui.order.VirtualOrderDetailFragment
import com.obrinor.eride.ui.shop.CommodityDetailFragment
import com.obrinor.eride.ui.shop.CommodityListFragment
import com.obrinor.eride.ui.shop.ShoppingCartFragment
import com.obrinor.eride.ui.shop.TestDriveApplyFragment
import com.obrinor.eride.ui.shop.TestDriveApplySuccessFragment

/**
 * Opens the shopping cart, passing selectedIds through unchanged; the default null is forwarded as
 * is.
 */
fun Navigator.jumpToShoppingCartPage(
    context: Context,
    selectedIds: List<Long>? = null
) {
    // Navigation.getString can yield null, so the title call is guarded and the page opens without
    // a title in that case.
    val title = Navigation.getString(R.string.shopping_cart)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(ShoppingCartFragment::class.java)
    // Arguments go into option.intent after setTarget and before start, the same order every
    // function here keeps.
    ShoppingCartFragment.setSelectedIds(option.intent, selectedIds)
    // The cart uses the immersive toolbar variant that takes true, with a page background
    // drawable.
    option.immersionToolbar(true)
    option.pageBackground(R.drawable.bg_1st_page)
    option.start()
}

/**
 * Chooses the destination from spuType. Normal opens the commodity detail by spu.id with
 * selectedSku. Optional opens the car option page by spu.id and drops selectedSku. SmartService
 * calls Navigator.jumpToPayForSmartServicePage and uses neither the id nor the SKU list.
 */
fun Navigator.jumpToCommodityDetailPage(
    context: Context,
    spu: Spu,
    selectedSku: List<Specification>? = null
) {
    when (spu.spuType) {
        SpuType.Normal -> jumpToCommodityDetailPage(context, spu.id, selectedSku)
        SpuType.Optional -> jumpToCarOptionalPage(context, spu.id)
        SpuType.SmartService -> UserManager.instance.defCarOrNull?.let { Navigator.jumpToSmartServiceCenterPage(context, it) }
    }
}

/**
 * Opens commodity detail by id; setCommodityId stores the id together with the optional
 * preselected specifications.
 */
fun Navigator.jumpToCommodityDetailPage(
    context: Context,
    commodityId: Long,
    selectedSku: List<Specification>? = null
) {
    val option = IntentOption(context)
    option.setTarget(CommodityDetailFragment::class.java)
    CommodityDetailFragment.setCommodityId(option.intent, commodityId, selectedSku)
    // Immersion styling is applied and no title is set for this page.
    option.immersion()
    option.start()
}

/**
 * Opens the car option page for one product id, with no title or extra styling.
 */
fun Navigator.jumpToCarOptionalPage(
    context: Context,
    productId: Long
) {
    val option = IntentOption(context)
    option.setTarget(CarOptionalFragment::class.java)
    CarOptionalFragment.setProductId(option.intent, productId)
    option.start()
}

/**
 * Opens the commodity list. It writes id with setArgLong and type with setArgString inside a
 * single setArg block, with no keys.
 */
fun Navigator.jumpToCommodityListPage(
    context: Context,
    id: Long,
    type: String
) {
    val title = Navigation.getString(R.string.commodity_list)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CommodityListFragment::class.java)
    option.setArg {
        setArgLong(id)
        setArgString(type)
    }
    option.start()
}

/**
 * Single-SKU overload: the SKU is wrapped in a one-element array so CreateOrderFragment always
 * receives an array, and store may be null.
 */
fun Navigator.jumpToCreateOrderPage(
    context: Context,
    sku: CanPickSkuInfo,
    store: StoreListItem? = null
) {
    val title = Navigation.getString(R.string.create_order)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CreateOrderFragment::class.java)
    CreateOrderFragment.setInitData(option.intent, arrayOf(sku), store)
    option.start()
}

/**
 * List overload: an empty list becomes an empty array, and the store argument is always null here.
 */
fun Navigator.jumpToCreateOrderPage(context: Context, skuList: List<CanPickSkuInfo>) {
    val title = Navigation.getString(R.string.create_order)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CreateOrderFragment::class.java)
    CreateOrderFragment.setInitData(option.intent, skuList.toTypedArray(), null)
    option.start()
}

/**
 * Opens the order-success page; shareableProduct is stored through setArgData even when it is
 * null.
 */
fun Navigator.jumpToOrderCreateSuccessCommodityPage(
    context: Context,
    shareableProduct: ShareableProduct? = null
) {
    val option = IntentOption(context)
    option.setTarget(OrderCreateSuccessCommodityFragment::class.java)
    option.setArg {
        setArgData(shareableProduct)
    }
    option.start()
}

/**
 * Opens the user's order overview with only a title and a target.
 */
fun Navigator.jumpToMyOrdersPage(context: Context) {
    val title = Navigation.getString(R.string.my_order)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(MyOrdersFragment::class.java)
    option.start()
}

/**
 * The title comes straight from name rather than from a resource, so it is always set. The page
 * grouping is carried by config.
 */
fun Navigator.jumpToOrderListPage(context: Context, name: String, config: OrderListPageConfig) {
    val option = IntentOption(context)
    option.title(name, null)
    option.setTarget(OrderListWrapperFragment::class.java)
    OrderListWrapperFragment.setOrderGroup(option.intent, config)
    option.start()
}

/**
 * Opens a physical-goods order detail page; pickWay is optional and stored next to orderId.
 */
fun Navigator.jumpToShoppingOrderDetailPage(
    context: Context,
    orderId: Long,
    pickWay: PickWay? = null
) {
    val title = Navigation.getString(R.string.order_detail)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(OrderDetailFragment::class.java)
    OrderDetailFragment.setOrderId(option.intent, orderId, pickWay)
    option.start()
}

/**
 * Opens the virtual-order detail page, which shares the order_detail title resource with the
 * shopping order detail.
 */
fun Navigator.jumpToVirtualOrderDetailPage(context: Context, orderId: Long) {
    val title = Navigation.getString(R.string.order_detail)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(VirtualOrderDetailFragment::class.java)
    VirtualOrderDetailFragment.setOrderId(option.intent, orderId)
    option.start()
}

/**
 * Opens the cashier only when something is owed. With totalAmount 0 or any negative value, no page
 * opens and onResult gets Activity.RESULT_OK synchronously, before this function returns. With
 * totalAmount 1 or more, the page opens and the result arrives later through the callback.
 */
fun Navigator.jumpToCashierDeskPage(
    context: Context,
    payForType: PayForType,
    supportPayChannels: List<PayChannel>,
    orderId: Long,
    totalAmount: Long,
    onResult: (Int) -> Unit
) {
    if (totalAmount > 0) {
        val title = Navigation.getString(R.string.cashier_desk)
        val option = IntentOption(context)
        if (title != null) {
            option.title(title, null)
        }
        option.setTarget(CashierDeskFragment::class.java)
        // Payment type, order id and amount are written into the intent together for the cashier
        // page to read; the page offers its own payment channels.
        CashierDeskFragment.setOrderInfo(
            option.intent,
            payForType,
            orderId,
            totalAmount,
            false,
            null
        )
        // The page's result code is routed to onResult; this must be registered before start.
        option.resultsForCode(onResult)
        option.start()
    } else {
        // 无需支付时直接回调结果
        onResult.invoke(Activity.RESULT_OK)
    }
}

/**
 * Opens the test-drive form; productId may be null and is forwarded unchanged.
 */
fun Navigator.jumpToTestDriveApplyPage(
    context: Context,
    productId: Long?,
    host: HomeTab = Router.currentHostTab
) {
    val option = IntentOption(context)
    option.setTarget(TestDriveApplyFragment::class.java)
    TestDriveApplyFragment.setProductId(option.intent, productId)
    // Uses the no-argument immersive toolbar and a light navigation icon drawable, with no title.
    option.immersionToolbar()
    option.navigationIcon(R.drawable.ic_navigation_light)
    option.start()
}

/**
 * Opens the option preview. The options value, which may be null, goes to option.options for the
 * launch. The returned CarOptionalData goes to onResult, which may also be null.
 */
fun Navigator.jumpToOptionalPreviewPage(
    context: Context,
    optionalData: CarOptionalData,
    options: ActivityOptionsCompat? = null,
    onResult: ((CarOptionalData) -> Unit)? = null
) {
    val option = IntentOption(context)
    option.setTarget(OptionalPreviewFragment::class.java)
    OptionalPreviewFragment.setInitData(option.intent, optionalData)
    option.options(options)
    option.results(onResult)
    option.immersionToolbar()
    option.navigationIcon(R.drawable.ic_navigation_back3)
    option.start()
}

/**
 * Opens the reservation form carrying the pre-order info, with the optional launch options passed
 * through.
 */
fun Navigator.jumpToCreateOptionalOrderPage(
    context: Context,
    preOrderInfo: OptionalPreOrderInfo,
    options: ActivityOptionsCompat? = null
) {
    val title = Navigation.getString(R.string.reserve_car)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CreateOptionalOrderFragment::class.java)
    CreateOptionalOrderFragment.setPreOrderInfo(option.intent, preOrderInfo)
    option.options(options)
    option.start()
}

/**
 * Opens the car version list with an immersive toolbar and a page background.
 */
fun Navigator.jumpToCarOptionalListPage(
    context: Context
) {
    val title = Navigation.getString(R.string.select_car_version)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CarOptionalListFragment::class.java)
    option.pageBackground(R.drawable.bg_smart_service_page_bg)
    option.immersionToolbar(true)
    option.start()
}

/**
 * Sets a dark status-bar mode before the product id and toolbar settings; all of these are applied
 * before start.
 */
fun Navigator.jumpToCarDetailPage(
    context: Context,
    productId: Long
) {
    val option = IntentOption(context)
    option.setTarget(CarDetailFragment::class.java)
    option.statusBarMode(StatusBarMode.Dark)
    CarDetailFragment.setProduct(option.intent, productId)
    option.immersionToolbar()
    option.navigationIcon(R.drawable.ic_navigation_back3)
    option.start()
}

/**
 * Opens the refund form. The order SKU and its refundable express fee are stored together so the
 * form has both.
 */
fun Navigator.jumpToRefundEditorPage(
    context: Context,
    sku: OrderSkuInfo,
    refundableExpressFee: Long
) {
    val title = Navigation.getString(R.string.apply_for_refund)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(ApplyForRefundFragment::class.java)
    ApplyForRefundFragment.setSkuInfo(option.intent, sku, refundableExpressFee)
    option.start()
}

/**
 * Takes a FragmentActivity rather than a Context. old may be null, and the edited RefundRemarkInfo
 * comes back through onResult.
 */
fun Navigator.jumpToRefundRemarkEditorPage(
    activity: FragmentActivity,
    old: RefundRemarkInfo? = null,
    onResult: (RefundRemarkInfo) -> Unit
) {
    val title = Navigation.getString(R.string.remark_desc)
    val option = IntentOption(activity)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(RefundRemarkEditorFragment::class.java)
    RefundRemarkEditorFragment.setInitData(option.intent, old)
    option.results(onResult)
    option.start()
}

/**
 * Opens refund details keyed by the order SKU id rather than by an order id.
 */
fun Navigator.jumpToRefundDetailPage(context: Context, orderSkuId: Long) {
    val title = Navigation.getString(R.string.refund_detail)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(RefundDetailFragment::class.java)
    RefundDetailFragment.setOrderSkuId(option.intent, orderSkuId)
    option.start()
}

/**
 * Opens the return-shipment form for one refund, carrying refundId and the SKU it concerns.
 */
fun Navigator.jumpToEditExpressInfoPage(
    context: Context,
    refundId: Long,
    targetSku: OrderSkuInfo
) {
    val title = Navigation.getString(R.string.express_info)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(EditExpressInfoFragment::class.java)
    EditExpressInfoFragment.setTargetSku(option.intent, refundId, targetSku)
    option.start()
}

/**
 * Opens the address list without calling setInitData. The optional callback receives a String
 * result through results.
 */
fun Navigator.jumpToReceiverAddressesPage(
    activity: Activity,
    listenDefAddressChanged: ((String) -> Unit)? = null
) {
    val title = Navigation.getString(R.string.receiver_address)
    val option = IntentOption(activity)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(ReceiverAddressListFragment::class.java)
    option.results(listenDefAddressChanged)
    option.start()
}

/**
 * Opens the same address list fragment in selection mode. setInitData gets isForDeliver, a fixed
 * true and selected, which may be null. The chosen ReceiverAddress comes back through onSelected.
 */
fun Navigator.jumpToReceiverAddressesSelectorPage(
    activity: Activity,
    isForDeliver: Boolean,
    selected: Long? = null,
    onSelected: (ReceiverAddress) -> Unit
) {
    // The title follows isForDeliver: true uses receiver_address, false uses
    // receiver_for_car_info.
    val title = Navigation.getString(
        if (isForDeliver) R.string.receiver_address else R.string.receiver_for_car_info
    )
    val option = IntentOption(activity)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(ReceiverAddressListFragment::class.java)
    ReceiverAddressListFragment.setInitData(option.intent, isForDeliver, true, selected)
    option.results(onSelected)
    option.start()
}

/**
 * Opens the address editor. address may be null; isForDeliver and wantDef are stored next to it,
 * and the saved ReceiverAddress is returned through result.
 */
fun Navigator.jumpToReceiverAddressEditorPage(
    activity: Activity,
    isForDeliver: Boolean,
    wantDef: Boolean,
    address: ReceiverAddress? = null,
    result: (ReceiverAddress) -> Unit
) {
    // Same title rule as the selector: isForDeliver picks receiver_address, otherwise
    // receiver_for_car_info.
    val title = Navigation.getString(
        if (isForDeliver) R.string.receiver_address else R.string.receiver_for_car_info
    )
    val option = IntentOption(activity)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(ReceiverAddressEditorFragment::class.java)
    ReceiverAddressEditorFragment.setSource(option.intent, isForDeliver, wantDef, address)
    option.results(result)
    option.start()
}

/**
 * 跳转到物流信息页面
 * @param context 上下文
 * @param orderId 订单ID
 * **/
fun Navigator.jumpToLogisticsInfoPage(context: Context, orderId: Long) {
    // Builds the logistics page like the other titled pages, keyed by orderId.
    val title = Navigation.getString(R.string.check_logistics_info)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(LogisticsInfoFragment::class.java)
    LogisticsInfoFragment.setOrderId(option.intent, orderId)
    option.start()
}

/**
 * 跳转到【试驾申请成功】Fragment
 * @param context
 */
fun Navigator.jumpToTestDriveApplySuccessPage(context: Context) {
    // Skips IntentOption and launches through Navigation.launch with two null arguments, so no
    // title, arguments or styling are set here.
    Navigation.launch(context, TestDriveApplySuccessFragment::class.java, null, null)
}

/**
 * 跳转到【优惠券列表】Fragment
 * @param context
 */
fun Navigator.jumpToCouponListPage(context: Context) {
    // Opens the coupon list with only a title and a target.
    val title = Navigation.getString(R.string.coupon)
    val option = IntentOption(context)
    if (title != null) {
        option.title(title, null)
    }
    option.setTarget(CouponListFragment::class.java)
    option.start()
}
