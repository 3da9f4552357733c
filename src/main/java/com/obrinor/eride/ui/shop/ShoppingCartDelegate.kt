/*
 * Drives the shopping cart screen: a list of cart cells plus a footer with a select-all toggle, a
 * total amount and an operation button. The host Callback supplies the ShoppingCartViewModel,
 * which holds the selection and the edit-mode flag. Clicks push selection changes into the view
 * model, and updateSelected reads the selection back to refresh the footer. setEditMode swaps the
 * button between delete and buy and then reuses updateSelected, which reads viewModel.isEditMode,
 * so that flag should already match the argument when setEditMode is called.
 */
package com.obrinor.eride.ui.shop

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CartItemStatus
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.sumByLong
import com.obrinor.eride.model.vm.ShoppingCartViewModel
import com.obrinor.eride.ui.shop.cell.ShoppingCartCell
import com.obrinor.eride.widget.AutoScaleTextView
import androidx.viewbinding.ViewBinding

class ShoppingCartDelegate : ItemListDelegate<ShoppingCartDelegate.Callback,
        ViewBinding, ShoppingCartCell>() {
    override val rootLayoutId = R.layout.fragment_shopping_cart
    /**
     * Resolved from viewCallback on first access only, so it must not be read before the callback
     * is available.
     */
    private val viewModel: ShoppingCartViewModel by lazy { viewCallback.viewModel }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.you_have_no_goods_in_cart))
        option.setBtnText(getString(R.string.browse))
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<AutoScaleTextView>(R.id.tvTotalAmount)
                .typeface = AppModule.FontFace.iconFont
        bindClickEvent(containerView.findViewById<TextView>(R.id.tvTotalChecked),
                containerView.findViewById<Button>(R.id.btnOperation))
    }

    override fun onEmptyButtonClick() {
        viewCallback.onGotStoreList()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvTotalChecked -> {
                // Toggles select-all for every item in the cart
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    // Every cell is marked selected whatever its status, and the whole list goes
                    // to the view model. Outside edit mode, updateSelected later counts only
                    // ON_SALE items.
                    val selectedItemList = mutableListOf<ShoppingCartItem>()
                    adapter.dataList.forEach { cell ->
                        val item = cell.item
                        item.isSelected = true
                        selectedItemList.add(item)
                    }
                    // A full refresh is needed because the item flags were changed in place, and
                    // each cell must redraw its selected state.
                    adapter.notifyDataSetChanged()
                    viewModel.setSelected(selectedItemList)
                } else {
                    adapter.dataList.forEach { cell -> cell.item.isSelected = false }
                    adapter.notifyDataSetChanged()
                    viewModel.clearSelected()
                }
            }
            R.id.btnOperation -> viewCallback.onOperationButtonClick()
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            containerView.findViewById<Button>(R
                    .id.btnOperation).let {
                it.setText(com.obrinor.eride.R.string.delete_selected)
                it.setBackgroundResource(R.drawable.selector_red_color_oval)
            }
            containerView.findViewById<AutoScaleTextView>(R.id.tvTotalAmount)
                    .visibility = View.INVISIBLE
        } else {
            // Outside edit mode, the total is shown again only when something is selected. The
            // updateSelected call below settles its visibility in either case.
            if (viewModel.selected.isNotEmpty()) {
                containerView.findViewById<AutoScaleTextView>(R.id.tvTotalAmount)
                        .visibility = View.VISIBLE
            }
            containerView.findViewById<Button>(R
                    .id.btnOperation).let {
                it.setText(com.obrinor.eride.R.string.buy_now)
                it.setBackgroundResource(R.drawable.selector_theme_color_oval)
            }
        }
        updateSelected(viewModel.selected)
    }

    fun updateSelected(selected: List<ShoppingCartItem>) {
        val selectedItemsOnSale = selected.filter { it.status == CartItemStatus.ON_SALE }
        // For example, with three selected items and one of them not on sale, edit mode shows 3,
        // since any item can be deleted, while buy mode shows 2.
        val selectedNumber = if (viewModel.isEditMode) selected.size else selectedItemsOnSale.size
        val hasSelectedItems = selectedNumber > 0

        containerView.findViewById<Button>(R.id.btnOperation).isEnabled = hasSelectedItems
        containerView.findViewById<TextView>(R.id.tvTotalChecked).let {
            it.isSelected = hasSelectedItems
            it.text = if (hasSelectedItems) getString(R.string.selected_d, selectedNumber)
            else getString(R.string.select_all)
        }

        // Only on-sale items count, even in edit mode. For example, price 1500 × 2 pieces plus 300
        // × 1 piece sums to 3300 as a Long before formatting.
        val totalPrice = selectedItemsOnSale.sumByLong { it.price * it.piece }.formatPriceToReal()
        if (viewModel.isEditMode) {
            containerView.findViewById<AutoScaleTextView>(R.id.tvTotalAmount)
                    .text = getString(R.string.total_count2_s, totalPrice)
        } else {
            containerView.findViewById<AutoScaleTextView>(R.id.tvTotalAmount)
                    .run {
                        // With nothing selected, the old text is left in place and only hidden.
                        if (hasSelectedItems) text = getString(R.string.total_count2_s,
                                totalPrice)
                        visibility = if (hasSelectedItems) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
        }
    }

    /**
     * Each id is looked up again in the current list, because removeItem shifts later indices. Ids
     * that are not found, including a repeat of an id already removed, are skipped. The returned
     * count lets the caller tell when the cart has become empty.
     */
    fun onSkuDeleted(ids: List<Long>): Int {
        ids.forEach { id ->
            val index = adapter.dataList.indexOfFirst { cell -> cell.item.id == id }
            if (index >= 0) removeItem(index)
        }
        return adapter.dataList.size
    }

    /**
     * Implemented by the host. It provides the view model and handles the empty-state button and
     * the footer button.
     */
    interface Callback : ItemListDelegateCallback<ShoppingCartCell> {
        val viewModel: ShoppingCartViewModel
        fun onGotStoreList()
        fun onOperationButtonClick()
    }
}
