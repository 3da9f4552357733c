/*
 * Builds and submits a shop order from the SKU array passed in the intent, as a cell list of
 * receiver address, items, store and date pickers, totals, coupon and points. The default receiver
 * address comes from the list presenter's load, and later picks of address, store, date, coupon
 * and points are all written into one shared createOrderReq. Coupon, express-fee and points
 * proxies are bound in onBindInitProxy and fired from onViewCreated. Each of them ends in
 * updateTotalPayAmount, which recomputes the displayed total. checkCondition turns the submit
 * button on or off after each change, and the delegate callback sends the order.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.argument.SkuIdPieceModel
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.model.CreateOrderResult
import com.obrinor.eride.domain.model.DefReceiverAddress
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.sumByLong
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.domainimpl.mapToOrderSkuReq
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.ui.order.cell.OrderReceiverCell
import com.obrinor.eride.ui.order.cell.OrderSkuInfoCell
import com.obrinor.eride.ui.shop.CommodityDetailFragment
import com.obrinor.eride.ui.shop.ShoppingCartFragment
import com.obrinor.eride.ui.shop.cell.CommodityConditionSelectorCell
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.CommonPickerDialog
import io.reactivex.Observable
import org.jaaksi.pickerview.picker.TimePicker

class CreateOrderFragment : ItemListFragmentPresenter<CreateOrderDelegate, CreateOrderDelegate.Callback, Any, Cell<*>, DefReceiverAddress>() {

    /**
     * Unchecked cast of the serialized extra written by setInitData; the first access fails if the
     * fragment was built without it.
     */
    private val skuList: Array<CanPickSkuInfo> by lazy {
        requireArguments().getSerializable(KEY_SKU_LIST) as Array<CanPickSkuInfo>
    }

    /**
     * Each of these flags is true when any SKU uses that pick way, so an order can need both
     * delivery and self-pickup.
     */
    private val hasPickByDelivery by lazy { skuList.any { it.pickWay == PickWay.DELIVER } }
    private val hasPickBySelf by lazy { skuList.any { it.pickWay == PickWay.SELF } }

    private val hasPointsEnable: Boolean by lazy { skuList.any { it.supportPointsDiscount } }

    /**
     * Built once; loadAvailableCouponList later writes storeId into this same instance before each
     * request.
     */
    private val loadCouponReq by lazy { GetAvailableCouponReq(skuList.map { SkuIdPieceModel(it.skuId, it.piece) }) }
    /**
     * Line totals are summed, e.g. price 1500 × piece 2 plus 800 × 1 gives 3800.
     */
    private val totalAmount: Long by lazy { skuList.sumByLong { it.price * it.piece } }
    private val totalSupportPoints: Long by lazy { skuList.sumByLong { it.supportPointsCount * it.piece } }
    /**
     * storeId is read only once, on first access. onCreate sets selectedStore before anything
     * touches this request, so it starts with the store from KEY_STORE, and selectStore later
     * writes storeId directly.
     */
    private val createOrderReq: CreateOrderReq by lazy {
        CreateOrderReq(
                skuList = skuList.map(CanPickSkuInfo::mapToOrderSkuReq),
                storeId = selectedStore?.id
        )
    }

    private val dateSelectedListener: TimePicker.OnTimeSelectListener by lazy {
        // The picked date fills the cell, is stored as epoch millis on the request, and may enable
        // submit.
        TimePicker.OnTimeSelectListener { _, date ->
            selectDateCell.value = DateHelper.formatData("yyyy-MM-dd EEEE", date)
            createOrderReq.pickupTime = date.time
            checkCondition()
        }
    }
    private val timePicker: TimePicker by lazy {
        // Dates run from now to now + 2,592,000,000 ms (30 days), and the default is now +
        // 86,400,000 ms (one day).
        with(SysTimer.currentTimeMillis()) {
            // 7: year, month and day columns
            TimePicker.Builder(context, 7, dateSelectedListener)
                    .setRangDate(this, this + 30 * 24 * 60 * 60 * 1000L)
                    .setSelectedDate(this + 24 * 60 * 60 * 1000)
                    .dialog(CommonPickerDialog(requireActivity()))
                    .setInterceptor(CommonPickerViewInterceptor())
                    .create()
        }
    }

    /**
     * Reads initialData at first access, which may still be null before the default address loads.
     */
    private val receiverCell: OrderReceiverCell by lazy { OrderReceiverCell(hasPickByDelivery, initialData?.address) }
    private val selectStoreCell: CommodityConditionSelectorCell by lazy { CommodityConditionSelectorCell(R.string.pickup_store, R.string.select_nearby_store, 0.5f) { selectStore() }.apply { value = selectedStore?.storeName } }
    private val selectDateCell: CommodityConditionSelectorCell by lazy { CommodityConditionSelectorCell(R.string.pickup_time, R.string.select_pickup_time, 0.5f, 10f) { selectDate() } }
    private val selectCouponCell: CommodityConditionSelectorCell by lazy { CommodityConditionSelectorCell(R.string.coupon, R.string.select_coupon, 0f) { selectCoupon() }.apply { value = getString(R.string.no_available) } }
    private val expressFeeCell: CommodityConditionSelectorCell by lazy { CommodityConditionSelectorCell(R.string.express_fee, "", 0f, 0f, 10, 0) }
    private val pointsDiscountCell: CommodityConditionSelectorCell by lazy { CommodityConditionSelectorCell(R.string.points_discount, "", 0.5f) { editPointsForPay() } }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    private var selectedStore: StoreListItem? = null

    override val viewCallback by lazy { CreateOrderDelegateCallback() }

    private var availableCouponList: List<CouponInfo>? = null

    /**
     * Paging is off because the page loads a single default address.
     */
    override var isEnablePage = false

    private val loadAvailableCouponProxy: IdDataProxy<GetAvailableCouponReq, List<CouponInfo>> by lazy { ProxyFactory.createIdProxy { API.LOGIC.getCouponListByStoreAndSku(it) } }
    private val queryExpressFeeProxy: IdDataProxy<CreateOrderReq, Long> by lazy { ProxyFactory.createIdProxy { API.LOGIC.queryExpressFee(it) } }
    private val getMyAvailablePointsCountProxy: DataProxy<Long> by lazy { ProxyFactory.createProxy { API.LOGIC.getMyAvailablePoints() } }
    private val totalSupportPointsProxy: IdDataProxy<CreateOrderReq, Long> by lazy { ProxyFactory.createIdProxy { API.LOGIC.getSupportPoints(it) } }

    override fun isEnablePage(): Boolean = isEnablePage

    override fun getInitialRequestId(): Any = initialRequestId

    /**
     * Cap on points usable for this order. It is set in onCreate, then replaced by the
     * support-points proxy or reset to 0 when points are off.
     */
    private var totalAvailablePoints = 0L
    /**
     * The user's own balance, filled by getMyAvailablePointsCountProxy; editPointsForPay only
     * opens the editor when this is above 0.
     */
    private var myAvailablePointsCount = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Smaller of the amount after coupon and the supported points, e.g. 10000 − 2000 = 8000
        // against 5000 gives 5000. No coupon is selected yet, so currentCouponAmount is 0 here.
        totalAvailablePoints = (totalAmount - currentCouponAmount)
                .run { totalSupportPoints.takeIf { p -> this > p } ?: this }
        // A missing or mistyped extra gives null, leaving the store to be picked on screen.
        selectedStore = arguments?.getSerializable(KEY_STORE) as? StoreListItem

        AppModule.statistics.onEvent(StatisticsEvent.BUY_COMMODITY,
                Pair("goods",
                        skuList.joinToString(prefix = "[", postfix = "]") {
                            "${it.skuId}|${it.name}|${it.specName}|${it.piece}"
                        }),
                Pair("totalAmount", payAmount.formatPriceToReal()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coupons depend on the store, so without an initial store none are loaded until
        // selectStore runs.
        selectedStore?.id?.let { loadAvailableCouponList(it) }
        loadMyAvailablePointsCount()
        loadAvailablePoints()
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        loadAvailableCouponProxy.bind(viewLifecycleOwner)
                .onSuccess { _, data ->
                    if (data.isEmpty()) {
                        availableCouponList = null
                        createOrderReq.couponId = null
                        selectCouponCell.value = getString(R.string.no_available).toRichText("#333333")
                        loadAvailablePoints()
                        updateTotalPayAmount()
                    } else {
                        availableCouponList = data
                        onCouponSelected(data.first())
                    }
                }
        // A failed fee query shows the error and counts the fee as 0, so the total still updates.
        queryExpressFeeProxy.progress(context)
                .bind(viewLifecycleOwner)
                .onSuccess { _, data -> updateCurrentExpressFee(data) }
                .onFailed { _, e ->
                    ToastUtil.showLongToast(e.displayMessage)
                    updateCurrentExpressFee(0)
                }
        getMyAvailablePointsCountProxy.bind(viewLifecycleOwner)
                .onSuccess { data ->
                    myAvailablePointsCount = data
                    // initUse makes the totals apply the largest usable points figure again
                    // whenever the balance or the cap changes.
                    updateTotalPayAmount(initUse = true)
                }
        totalSupportPointsProxy.progress(context)
                .bind(viewLifecycleOwner)
                .onSuccess { _, total ->
                    totalAvailablePoints = total
                    updateTotalPayAmount(initUse = true)
                }
    }

    private fun loadAvailableCouponList(storeId: Long) {
        loadAvailableCouponProxy.request(loadCouponReq.apply { this.storeId = storeId })
    }

    private fun loadMyAvailablePointsCount() {
        if (hasPointsEnable) {
            getMyAvailablePointsCountProxy.request()
        }
    }

    /**
     * When no SKU supports points, the cap is forced to 0, so the points applied become 0 as well.
     */
    private fun loadAvailablePoints() {
        if (hasPointsEnable) {
            totalSupportPointsProxy.request(createOrderReq)
        } else {
            totalAvailablePoints = 0L
            updateTotalPayAmount(initUse = true)
        }
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<*>): Boolean {
        if (item is OrderReceiverCell) {
            // With no saved addresses, the editor opens to create one. Otherwise the selector
            // opens with the current addressId marked.
            if (initialData != null && initialData!!.availableAddressSize == 0) {
                Navigator.jumpToReceiverAddressEditorPage(requireActivity(), hasPickByDelivery, true) { _, address -> onReceiverAddressSelected(address) }
            } else {
                Navigator.jumpToReceiverAddressesSelectorPage(requireActivity(), hasPickByDelivery, createOrderReq.addressId) { _, address -> onReceiverAddressSelected(address) }
            }
            return true
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    private fun onReceiverAddressSelected(address: ReceiverAddress?) {
        if (address != null) {
            // Address changes can change shipping, so the fee is re-queried only for orders with
            // delivered items.
            createOrderReq.addressId = address.id
            if (hasPickByDelivery) {
                queryExpressFeeProxy.request(createOrderReq)
            }
            receiverCell.setAddress(address)
            // The count grows by one on each pick, so after any selection a click opens the
            // selector rather than the editor.
            initialData = DefReceiverAddress((initialData?.availableAddressSize
                    ?: 0) + 1, address)
            checkCondition()
        }
    }

    internal fun checkCondition() {
        // Self-pickup needs address, store and pickup time; delivery-only orders need just the
        // address. An address is required in both cases.
        if (hasPickBySelf) {
            viewDelegate?.setSubmitButtonEnable(createOrderReq.addressId != null
                    && createOrderReq.storeId != null
                    && createOrderReq.pickupTime != null)
        } else {
            viewDelegate?.setSubmitButtonEnable(createOrderReq.addressId != null)
        }

    }

    override fun onViewDelegateBound(vd: CreateOrderDelegate) {
        // The total is shown before any proxy answers, using the amount with no coupon, fee or
        // points.
        updateTotalPayAmount()

        // Cell order: receiver, self-pickup items followed by store and date pickers, delivered
        // items, goods total, express fee (delivery only), coupon, then points (when enabled).
        skuList.groupBy { it.pickWay }
                .let { group ->

                    val initialCellList = mutableListOf<Cell<*>>()

                    initialCellList.add(receiverCell)
                    group[PickWay.SELF]?.let {
                        // In each group the first item gets 30 top padding and the rest 15. The
                        // last gets 0 bottom padding and the rest 15.
                        initialCellList.addAll(it.mapIndexed { index, skuInfo ->
                            OrderSkuInfoCell(
                                    item = skuInfo,
                                    topPadding = if (index == 0) 30f else 15f,
                                    bottomPadding = if (index == it.lastIndex) 0f else 15f)
                        })
                        initialCellList.add(selectStoreCell)
                        initialCellList.add(selectDateCell)
                    }

                    group[PickWay.DELIVER]?.let {
                        initialCellList.addAll(it.mapIndexed { index, skuInfo ->
                            OrderSkuInfoCell(
                                    item = skuInfo,
                                    topPadding = if (index == 0) 30f else 15f,
                                    bottomPadding = if (index == it.lastIndex) 0f else 15f)
                        })
                    }

                    initialCellList.add(CommodityConditionSelectorCell(R.string.commodity_total_amount, "", 0f, 0f, 25, 0).apply {
                        value = getString(R.string.rmb_amount, totalAmount.formatPriceToReal()).toRichText("#333333")
                    })

                    if (hasPickByDelivery) {
                        initialCellList.add(expressFeeCell)
                    }

                    initialCellList.add(selectCouponCell)
                    if (hasPointsEnable) {
                        initialCellList.add(pointsDiscountCell)
                    }
                    vd.setInitialData(initialCellList)
                }
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<DefReceiverAddress> = API.LOGIC.getDefaultReceiverAddresses()

    /**
     * Always returns true so the presenter does no default list handling. A blank default address
     * is ignored when delivery needs one, leaving the user to pick an address.
     */
    override fun onInterceptLoadSuccess(id: Any, act: ActionParameter, d: DefReceiverAddress): Boolean {
        viewDelegate?.showDataView()
        if (d.address?.address.isNullOrBlank() && hasPickByDelivery) {
            return true
        }
        onReceiverAddressSelected(d.address)
        return true
    }

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: DefReceiverAddress) {
        // Applies the loaded default address the same way onInterceptLoadSuccess does.
        onReceiverAddressSelected(data.address)
    }

    internal fun selectStore() {
        Navigator.jumpToStoreListPage(
                requireActivity(),
                R.string.select_store_to_buy,
                true,
                createOrderReq.storeId)
        { _, storeItem ->
            if (storeItem != null) {
                // A new store invalidates the old coupon choice, so the coupon is cleared and
                // coupons are reloaded for that store.
                createOrderReq.storeId = storeItem.id
                selectedStore = storeItem
                selectStoreCell.value = storeItem.storeName
                availableCouponList = null
                createOrderReq.couponId = null
                loadAvailableCouponList(storeId = storeItem.id)
                checkCondition()
            }
        }
    }

    internal fun selectDate() {
        timePicker.show()

    }

    internal fun selectCoupon() {
        // Nothing happens while the list is null or empty, for example before a store is chosen.
        availableCouponList?.takeIf { it.isNotEmpty() }?.let {
            StyleHelper.showCouponSelectorDialog(requireActivity(), it, this::onCouponSelected)
        }
    }

    internal fun editPointsForPay() {
        if (myAvailablePointsCount > 0) {
            // The editor gets the current points, the user's balance and the order cap. Its result
            // replaces the points on the request and refreshes the total.
            StyleHelper.showUsePointsEditorDialog(requireActivity(), createOrderReq.points, myAvailablePointsCount, totalAvailablePoints) {
                createOrderReq.points = it
                updateTotalPayAmount()
            }
        } else {
            ToastUtil.showShortToast(R.string.you_have_no_points)
        }
    }

    internal fun commitToCreateOrder() {

        // A new proxy is built on each submit. It has progress UI tied to the activity and sends
        // the shared createOrderReq as it stands.
        ProxyFactory.createIdProxy<CreateOrderReq, CreateOrderResult> { API.LOGIC.createOrder(it) }
                .progress(requireActivity())
                .onSuccess { _, data ->
                    AppModule.statistics.onEvent(StatisticsEvent.BUY_COMMODITY_SUCCESS,
                            Pair("id", data.orderId.toString()),
                            Pair("goods",
                                    skuList.joinToString(prefix = "[", postfix = "]") {
                                        "${it.skuId}|${it.name}|${it.specName}|${it.piece}"
                                    }),
                            Pair("totalAmount", data.payAmount.formatPriceToReal()))
                    // After success, the cashier opens for the order, and this screen plus any
                    // commodity-detail and shopping-cart screens are closed.
                    Navigator.jumpToCashierDeskPage(requireActivity(), PayForType.COMMODITY, data.orderId, data.payAmount, true)
                    finishActivity()
                    AppModule.finishActivityByFragment(CommodityDetailFragment::class.java)
                    AppModule.finishActivityByFragment(ShoppingCartFragment::class.java)
                }
                .onFailed { _, e -> ToastUtil.showErrorToast(e.displayMessage) }
                .request(createOrderReq)
    }

    private fun onCouponSelected(coupon: CouponInfo?) {

        // The shipping fee is queried again on each coupon change when delivery is involved.
        if (hasPickByDelivery) {
            queryExpressFeeProxy.request(createOrderReq)
        }

        // Only one coupon stays flagged, because currentCouponAmount takes the first selected
        // coupon's amount.
        availableCouponList?.forEach { it.isSelected = false }
        coupon?.isSelected = true
        createOrderReq.couponId = coupon?.id

        // A chosen coupon shows its amount as a negative. With none chosen, the cell shows the
        // number of available coupons, which requires availableCouponList to be non-null here.
        selectCouponCell.value = if (coupon != null) {
            ("-" + "\ue603" + coupon.amount.formatPriceToReal()).toRichText("#0095B6")
        } else {
            (availableCouponList!!.size.toString() + "张可用").toRichText("#333333")
        }

        // The coupon changes the amount that points may cover, so the points cap is reloaded.
        loadAvailablePoints()
    }

    private fun updateTotalPayAmount(initUse: Boolean = false) {
        if (initUse) // use as many points as are both available and supported
            // Uses the smaller of the cap and the balance, e.g. a cap of 5000 and a balance of
            // 3000 give 3000 points.
            createOrderReq.points = totalAvailablePoints.run { myAvailablePointsCount.takeIf { m -> this > m } ?: this }

        // The same text goes to the points cell and to the delegate's total.
        val payAmountStr = totalPointsDiscount
        pointsDiscountCell.value = payAmountStr
        viewDelegate?.setTotalAmount(payAmountStr)
    }

    private fun updateCurrentExpressFee(expressFee: Long) {
        currentExpressFee = expressFee
        expressFeeCell.value = getString(R.string.rmb_amount, expressFee.formatPriceToReal()).toRichText("#333333")
        updateTotalPayAmount()
    }

    private val totalPointsDiscount: String
        get() = if (hasPointsEnable)
            "\ue603${payAmount.minus(createOrderReq.points ?: 0).formatPriceToReal()}+\ue60d${createOrderReq.points
                    ?: 0}"
        else
            "\ue603${payAmount.formatPriceToReal()}"

    private var currentExpressFee: Long = 0

    private val currentCouponAmount: Long
        get() = availableCouponList?.firstOrNull { it.isSelected }?.amount ?: 0

    private val payAmount: Long
        get() = totalAmount - currentCouponAmount + currentExpressFee

    override fun getViewCallback(): CreateOrderDelegate.Callback = viewCallback

    inner class CreateOrderDelegateCallback : ItemListFragmentPresenter<CreateOrderDelegate, CreateOrderDelegate.Callback, Any, Cell<*>, DefReceiverAddress>.ItemListDelegateCallbackImpl(), CreateOrderDelegate.Callback {
        override fun onSubmitOrder() {
            // A non-positive amount blocks submission with an error toast.
            if (payAmount > 0) {
                if (hasPickBySelf) {
                    // The confirm dialog relies on pickupTime and selectedStore being set, which
                    // checkCondition requires before submit is enabled for self-pickup.
                    StyleHelper.showCreateOrderConfirmDialog(
                            activity = requireActivity(),
                            pickupTime = createOrderReq.pickupTime!!,
                            storeName = selectedStore!!.storeName,
                            storeAddress = selectedStore!!.location.address) {
                        commitToCreateOrder()
                    }
                } else {
                    commitToCreateOrder()
                }
            } else {
                ToastUtil.showShortToast(R.string.order_info_error_try_again_later)
            }
        }
    }

    companion object {
        private const val KEY_SKU_LIST = "key_sku_list"
        private const val KEY_STORE = "key_store"

        /**
         * Writes the extras this fragment reads back. The store is optional and is left out when
         * null.
         */
        fun setInitData(intent: Intent, skuList: Array<CanPickSkuInfo>, store: StoreListItem?) {
            intent.putExtra(KEY_SKU_LIST, skuList)
            if (store != null) {
                intent.putExtra(KEY_STORE, store)
            }
        }
    }
}
