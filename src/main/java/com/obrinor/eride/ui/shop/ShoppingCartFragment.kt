/*
 * Shows the signed-in user's shopping cart as a list, with an edit mode for deleting selected
 * items, a spec selector for changing an item's SKU or count, and a hand-off of the buyable
 * selected items to order creation. The list base class calls getApiObservable to load the whole
 * cart and transformUIData to turn it into cells. ShoppingCartViewModel holds edit mode, the
 * selection and per-cell events, and onViewCreated observes all of them. Every server write goes
 * through a lazily built IdDataProxy bound to the view lifecycle, and spec or count changes reload
 * the cart afterwards. ChangingSKU caches a commodity's fetched specs so the selector can reopen
 * without a new request.
 */
package com.obrinor.eride.ui.shop

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.util.toColorSpan
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.getColor
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ChangeSkuReq
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.SkuSpecInfo
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.jumpToCreateOrderPage
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.model.vm.ShoppingCartViewModel
import com.obrinor.eride.showCommoditySpecSelectorDialog
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.shop.cell.ShoppingCartCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

@AccountRequire
class ShoppingCartFragment : ItemListFragmentPresenter<ShoppingCartDelegate, ShoppingCartDelegate.Callback, Any, ShoppingCartCell, List<ShoppingCartItem>>() {

    internal val viewModel: ShoppingCartViewModel by lazy { ViewModelProvider(this).get(ShoppingCartViewModel::class.java) }

    private val specViewModel: CommoditySpecViewModel by lazy { ViewModelProvider(requireActivity()).get(CommoditySpecViewModel::class.java) }

    /**
     * Keyed by cart item id. Entries are never removed here, so a commodity's spec list is reused
     * for as long as the fragment lives.
     */
    internal val changingSKUs: HashMap<Long, ChangingSKU> by lazy { hashMapOf<Long, ChangingSKU>() }

    /**
     * Ids supplied through setSelectedIds. They are merged into the selection on the first load of
     * cart data only, then removed from the arguments.
     */
    private val initSelected: LongArray? get() = arguments?.getLongArray(KEY_SELECTED_CART_IDS)

    private val deleteSkuFromCartProxy: IdDataProxy<List<Long>, Boolean> by lazy {
        ProxyFactory.createIdProxy<List<Long>, Boolean> { ids ->
            API.LOGIC.deleteSkuFromCart(ids)
        }
                .bind(viewLifecycleOwner)
                .progress(requireActivity())
                .onSuccess { _, ids, _ ->
                    if (viewDelegate?.onSkuDeleted(ids) == 0) {
                        // A result of 0 from onSkuDeleted hides the manage item and shows the
                        // empty view. When the delegate is null the comparison is false and both
                        // steps are skipped.
                        manageMenu?.isVisible = false
                        viewDelegate?.showEmptyView()
                    }
                    // Runs whether or not the list became empty, so deleted ids no longer stay
                    // selected.
                    viewModel.removeSelected(ids)
                }.onFailed { _, _, e ->
                    ToastUtil.showErrorToast(e.displayMessage)
                }
    }

    private val changeSkuProxy: IdDataProxy<ChangingSKU, Boolean> by lazy {
        ProxyFactory.createIdProxy<ChangingSKU, Boolean> { sku ->
            API.LOGIC.changeSKU(sku.requireChangeSkuReq)
        }
                .bind(viewLifecycleOwner)
                .progress(requireActivity())
                .onSuccess { _, sku, _ ->
                    sku.isEditing = false
                    refreshData()
                }.onFailed { _, sku, e ->
                    sku.isEditing = false
                    ToastUtil.showErrorToast(e.displayMessage)
                    refreshData()
                }
    }

    /**
     * Unlike the other proxies it shows no progress and no error toast; a count change simply ends
     * in a reload.
     */
    private val changePieceProxy: IdDataProxy<ChangeSkuReq, Boolean> by lazy {
        ProxyFactory.createIdProxy<ChangeSkuReq, Boolean> { changeSkuReq ->
            API.LOGIC.changeSKU(changeSkuReq)
        }.bind(viewLifecycleOwner)
                .onSuccess { _, _, _ ->
                    refreshData()
                }.onFailed { _, _, _ ->
                    refreshData()
                }
    }

    private val commoditySpecProxy: IdDataProxy<ShoppingCartItem, SkuSpecInfo> by lazy {
        ProxyFactory.createIdProxy<ShoppingCartItem, SkuSpecInfo> { sku ->
            API.LOGIC.getCommoditySpecs(sku.commodityId)
        }.bind(viewLifecycleOwner)
                .progress(requireActivity())
                .onSuccess { _, sku, data ->
                    val changingSKU = ChangingSKU(sku, data)
                    // Stored before the dialog opens, so the change-SKU observer can find this
                    // spec the next time any row of the same commodity is edited.
                    changingSKUs[sku.id] = changingSKU
                    showSpecDialog(changingSKU)
                }
    }

    /**
     * The cart is fetched as a single unpaged request, so one fixed id serves as the request id.
     */
    override val initialRequestId: Any = defaultAny

    private val menuDoneText: CharSequence by lazy { getString(R.string.done).toColorSpan(getColor(R.color.colorAccent)) }

    private val menuManageText: CharSequence by lazy { getString(R.string.manage).toColorSpan(getColor(R.color.colorAccent)) }

    override val viewCallback: ShoppingCartDelegate.Callback by lazy { ShoppingCartDelegateCallback(viewModel) }

    internal var manageMenu: MenuItem? = null

    companion object {
        private const val KEY_SELECTED_CART_IDS = "key_selected_cart_ids"

        fun setSelectedIds(intent: Intent, selectedIds: List<Long>?) {
            // A null list leaves the intent untouched, so initSelected stays null.
            selectedIds?.let {
                intent.putExtra(KEY_SELECTED_CART_IDS, it.toLongArray())
            }
        }
    }

    override fun getInitialRequestId(): Any? = initialRequestId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observerEditMode(viewLifecycleOwner) { isEdit ->
            manageMenu?.setTitle(if (isEdit) menuDoneText else menuManageText)
            viewDelegate?.setEditMode(isEdit)
        }
        viewModel.observerSelected(viewLifecycleOwner) {
            viewDelegate?.updateSelected(it)
        }
        // Reuses the spec already loaded for the same commodity, otherwise requests it.
        viewModel.observerChangeSKU(viewLifecycleOwner) { itemCommodity ->
            changingSKUs.values.firstOrNull { it.sku.commodityId == itemCommodity.commodityId }?.let {
                // This is the same commodity but a different cart row, so a new ChangingSKU is
                // created that shares the cached spec and gets its own isEditing flag.
                if (it.sku.id != itemCommodity.id) {
                    ChangingSKU(itemCommodity, it.skuSpec).also { c ->
                        changingSKUs[itemCommodity.id] = c
                        showSpecDialog(c)
                    }
                } else {
                    // For the same row, updateSKU swaps in the latest item and keeps both the
                    // cached spec and the current isEditing state.
                    showSpecDialog(it.updateSKU(itemCommodity))
                }
            } ?: commoditySpecProxy.request(itemCommodity)
        }
        viewModel.observerDelete(viewLifecycleOwner) { cartItem ->
            deleteSkuFromCartProxy.request(listOf(cartItem.id))
        }
        viewModel.observerChangePiece(viewLifecycleOwner) { cartItem ->
            changePieceProxy.request(ChangeSkuReq(cartItem.id, cartItem.piece, cartItem.skuId))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_manage, menu)
        manageMenu = menu.findItem(R.id.menu_manage)?.apply {
            title = menuManageText
            // Stays hidden until transformUIData receives a non-empty cart.
            isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_manage -> {
                // Toggling fires the observerEditMode callback above, which changes the menu title
                // and the delegate's mode.
                viewModel.setEditMode(!viewModel.isEditMode)
                true
            }
            else -> true
        }
    }

    protected override fun getApiObservable(requestId: Any, page: Int, size: Int): Observable<List<ShoppingCartItem>> {
        // requestId, page and size are ignored because paging is disabled and the whole cart comes
        // back at once.
        return API.LOGIC.getShoppingCartData()
    }

    protected override fun transformUIData(page: Int, cells: MutableList<ShoppingCartCell>, data: List<ShoppingCartItem>) {
        manageMenu?.isVisible = data.isNotEmpty()
        // The initial ids join the selection on the first load only, so an item unchecked later
        // stays unchecked when the cart reloads. Ids missing from the new data drop out through
        // filterNotNull.
        val newSelected = arrayListOf<Long>().also {
            it.addAll(viewModel.selected.map { item ->
                item.id
            })
            initSelected?.let { selected ->
                it.addAll(selected.toList())
                arguments?.remove(KEY_SELECTED_CART_IDS)
            }
        }.distinct()
        // When nothing was selected, viewModel.selected keeps its old value and is not cleared.
        if (newSelected.isNotEmpty()) {
            // The selection is rebuilt from the freshly loaded objects, so it refers to the items
            // behind the new cells.
            viewModel.selected = newSelected.map { id ->
                data.firstOrNull {
                    it.id == id
                }?.also { it.isSelected = true }
            }.filterNotNull()
        }
        // The boolean is true only for the first row.
        data.forEachIndexed { index, sci ->
            cells.add(ShoppingCartCell(viewModel, viewLifecycleOwner, sci))
        }
    }

    override fun getViewCallback(): ShoppingCartDelegate.Callback = viewCallback

    protected override fun getSetupMode() = 18

    protected override fun isEnablePage() = false

    internal fun showSpecDialog(changingSKU: ChangingSKU) {
        // Does nothing when the fragment is detached. The isEditing guard blocks a second dialog
        // for the same row while one is open or its change request is still pending.
        activity ?: return
        if (changingSKU.isEditing) return
        changingSKU.isEditing = true
        // The spec view model is activity-scoped and shared, so it is loaded with this row's
        // count, spec and current SKU data before each dialog opens.
        specViewModel.piece = changingSKU.sku.piece
        specViewModel.setSkuAndSpec(changingSKU.skuSpec)
        specViewModel.addAllSpec(changingSKU.sku.skuDataList)
        StyleHelper.showCommoditySpecSelectorDialog(requireActivity(), changingSKU.pickWay, changingSKU, SpecificationStyle.CHANGE_SKU, changingSKU) { _, isCanceled, sku ->
            if (isCanceled.not() && sku != null) {
                // A null result (no SKU picked) falls through and clears isEditing. Otherwise
                // isEditing stays true until a changeSkuProxy callback clears it.
                sku.createChangeSkuReq(specViewModel.selectedSku?.skuId, specViewModel.piece)?.let {
                    changeSkuProxy.request(sku)
                    return@showCommoditySpecSelectorDialog
                }
            }
            sku?.isEditing = false
        }
    }

    private inner class ShoppingCartDelegateCallback(override val viewModel: ShoppingCartViewModel) :
            ItemListDelegateCallbackImpl(), ShoppingCartDelegate.Callback {

        override fun onOperationButtonClick() {
            if (viewModel.isEditMode) {
                if (viewModel.selected.isNotEmpty()) {
                    // All selected items are deleted in a single request.
                    deleteSkuFromCartProxy.request(viewModel.selected.map { it.id })
                } else {
                    ToastUtil.showAlertToast(R.string.you_have_not_selected_goods)
                }
            } else {
                // Only items with isCanBuy are passed on, so the list may be smaller than the
                // selection or empty.
                Navigator.jumpToCreateOrderPage(requireActivity(),
                        viewModel.selected.filter { it.isCanBuy })
            }
        }

        override fun onGotStoreList() {
            Navigator.jumpToMain(requireActivity(), Tabs.SHOP)
        }

    }

    /**
     * Wraps a cart item together with its commodity's full spec list and acts as that item's
     * SkuBaseInfo for the selector dialog.
     */
    class ChangingSKU(var sku: ShoppingCartItem, val skuSpec: SkuSpecInfo)
        : SkuBaseInfo by sku {

        /**
         * Written only by createChangeSkuReq. requireChangeSkuReq relies on that call having run
         * first, which showSpecDialog does before requesting the change.
         */
        var changeSkuReq: ChangeSkuReq? = null
            private set

        var isEditing: Boolean = false

        val requireChangeSkuReq: ChangeSkuReq
            get() = changeSkuReq!!

        val pickWay: PickWay
            get() = sku.pickWay

        fun createChangeSkuReq(skuId: Long?, piece: Int): ChangeSkuReq? {
            if (skuId == null) {
                return null
            }
            changeSkuReq = ChangeSkuReq(sku.id, piece, skuId)
            return changeSkuReq
        }

        fun updateSKU(sku: ShoppingCartItem): ChangingSKU {
            this.sku = sku
            return this
        }

        /**
         * The amount argument is unused. The result shows the minimum price, plus a rich-text
         * suffix when the prices differ: prices 100 and 200 give a minimum of 100 and the suffix,
         * while a single price of 100 gives no suffix.
         */
        override fun getPointsFormatted(amount: Long): String {
            val minPrice = minPrice
            return if (skuSpec.skuList.all { it.price == minPrice }) {
                "\ue603${minPrice.formatPriceToReal()}"
            } else {
                "\ue603${minPrice.formatPriceToReal()}" + " 起".toRichText(dotTextColor = "#333333", dotTextSize = 12)
            }
        }

        private val minPrice: Long
            get() = skuSpec.skuList.minOfOrNull { it.price } ?: price

    }

}
