/*
 * Renders one shopping cart entry as a list cell and passes its taps and quantity edits to
 * ShoppingCartViewModel. onCreate subscribes once to edit-mode changes and to the quantity editor,
 * and onBindData fills the views from item. Both paths end in setPiece, whose first overload sets
 * the checker, spec and delete controls for the current mode and then calls the second overload
 * for the quantity area. The item's CartItemStatus drives most of the styling: SPU_SOLD greys the
 * text and shows the sold mask, SKU_SOLD swaps the spec line and quantity for prompts, and only
 * ON_SALE gets fully enabled controls. Selection and quantity changes mutate item in place before
 * the view model is told.
 */
package com.obrinor.eride.ui.shop.cell

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CartItemStatus
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.model.vm.ShoppingCartViewModel
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.NumberEditView
import androidx.viewbinding.ViewBinding

class ShoppingCartCell(private val viewModel: ShoppingCartViewModel, private val owner: LifecycleOwner, val item: ShoppingCartItem) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int = R.layout.cell_shopping_cart

    override val itemClickable: Boolean = true

    override val clickableIds: IntArray
        get() = intArrayOf(R.id.ivChecker, R.id.tvSpec, R.id.ivSkuDelete, R.id.tvPrice)

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        // Later edit-mode toggles are applied here without a rebind, using the item returned by
        // getItemData rather than the constructor's item.
        viewModel.observerEditMode(owner) { isEdit ->
            this@ShoppingCartCell.getItemData<ShoppingCartCell>()?.item?.let { item ->
                setPiece(this@ShoppingCartCell.itemViewOrNull!!, isEdit, item.piece, item.status)
            }
        }
        // The equality check drops callbacks carrying the quantity the item already holds.
        // Otherwise the quantity is written into the shared item before changePiece receives it.
        itemView.findViewById<NumberEditView>(R.id.nevNumber).onNumberEdit { piece ->
            this@ShoppingCartCell.getItemData<ShoppingCartCell>()?.item?.let { item ->
                if (item.piece != piece) {
                    item.piece = piece
                    viewModel.changePiece(item)
                }
            }
        }
        itemView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivChecker).isSelected = item.isSelected
        iv.findViewById<AppCompatImageView>(R.id.ivSkuImage).netWork(item.skuImg)
        val status: CartItemStatus = item.status
        // The sold mask appears only for SPU_SOLD. A SKU_SOLD item keeps its image unmasked and
        // signals its state through the spec and price views instead.
        iv.findViewById<TextView>(R.id.skuSoldMask).setVisibleOrGone(status == CartItemStatus.SPU_SOLD)
        iv.findViewById<TextView>(R.id.tvSkuName).apply {
            setTextColor(getTextColor(status, R.color.common_text_black))
            text = item.commodityName
        }
        iv.findViewById<TextView>(R.id.tvSpec).apply {
            if (status == CartItemStatus.SKU_SOLD) {
                // INVISIBLE rather than GONE keeps the spec line's space, so the row layout does
                // not shift for SKU_SOLD items.
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                setTextColor(getTextColor(status, R.color.grey_666))
                text = item.specName
            }
        }
        iv.findViewById<RichTextView>(R.id.tvPrice).apply {
            setTextColor(getTextColor(status, R.color.common_text_black))
            // A SKU_SOLD item shows the select_goods_spec prompt in place of a price. Every other
            // status shows getPriceFormatted(false).
            text = if (status == CartItemStatus.SKU_SOLD) context.getString(R.string.select_goods_spec) else item.getPriceFormatted(false)
        }
        // Edit mode is read from the view model at bind time; changes made after binding arrive
        // through the observer set up in onCreate.
        setPiece(iv, viewModel.isEditMode, item.piece, status)
    }


    /**
     * For example, an SPU_SOLD item gets grey_ccc whether colorRes is common_text_black or
     * grey_666, while any other status keeps the requested colorRes.
     */
    private fun getTextColor(status: CartItemStatus, @ColorRes colorRes: Int): Int {
        return getColor(if (status == CartItemStatus.SPU_SOLD) R.color.grey_ccc else colorRes)
    }

    /**
     * In edit mode the checker is enabled for every status and the row itself stops being
     * clickable. The spec line is clickable only for ON_SALE and shows the down arrow unless the
     * item is SPU_SOLD.
     */
    private fun setPiece(itemView: View, isEdit: Boolean, piece: Int, status: CartItemStatus) {
        if (isEdit) {
            itemView.findViewById<AppCompatImageView>(R.id.ivChecker).isEnabled = true
            itemView.isClickable = false
            itemView.isFocusable = false

            itemView.findViewById<TextView>(R.id.tvSpec).apply {
                isClickable = status == CartItemStatus.ON_SALE
                isFocusable = status == CartItemStatus.ON_SALE
                setDrawableEnd(if (status != CartItemStatus.SPU_SOLD) {
                    R.drawable.ic_arrow_down_grey666
                } else {
                    0
                })
            }
            itemView.findViewById<AppCompatImageView>(R.id.ivSkuDelete).visibility = View.GONE
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.ivChecker).isEnabled = status == CartItemStatus.ON_SALE
            // In normal mode a non-ON_SALE item, for example SKU_SOLD, gets a disabled checker and
            // a visible delete icon, while ON_SALE items hide the delete icon.
            itemView.findViewById<AppCompatImageView>(R.id.ivSkuDelete).setVisibleOrGone(status != CartItemStatus.ON_SALE)

            itemView.isClickable = true
            itemView.isFocusable = true
            itemView.findViewById<TextView>(R.id.tvSpec).apply {
                isClickable = false
                isFocusable = false
                setDrawableEnd(0)
            }
        }
        // This call resolves to the overload taking status first; the two overloads differ only in
        // parameter order.
        setPiece(status, isEdit, itemView, piece)
    }

    // Shows either the spec button, the quantity editor or the plain quantity text.
    private fun setPiece(status: CartItemStatus, isEdit: Boolean, itemView: View, piece: Int) {
        // SKU_SOLD takes precedence over edit mode, so the quantity editor never shows for such an
        // item.
        if (status == CartItemStatus.SKU_SOLD) {
            itemView.findViewById<TextView>(R.id.tvPiece).apply {
                isClickable = true
                isFocusable = true
                setBackgroundResource(R.drawable.selector_recycler_item_bg_round_theme_stroke)
                setTextColor(getColor(R.color.theme_color))
                text = context.getString(R.string.goods_spec)
                visibility = View.VISIBLE
            }
            itemView.findViewById<NumberEditView>(R.id.nevNumber).visibility = View.GONE
        } else {
            if (isEdit) {
                itemView.findViewById<NumberEditView>(R.id.nevNumber).apply {
                    // In edit mode the editor is also shown for SPU_SOLD, but disabled; only
                    // ON_SALE items can change the quantity.
                    isEnabled = status == CartItemStatus.ON_SALE
                    visibility = View.VISIBLE
                    this.number = piece
                }
                itemView.findViewById<TextView>(R.id.tvPiece).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvPiece).apply {
                    isClickable = false
                    isFocusable = false
                    visibility = View.VISIBLE
                    setBackgroundColor(Color.TRANSPARENT)
                    setTextColor(getTextColor(status, R.color.common_text_black))
                    // For example, a piece of 3 is shown as "x3".
                    text = "x$piece"
                }
                itemView.findViewById<NumberEditView>(R.id.nevNumber).visibility = View.GONE
            }
        }
    }

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when (v.id) {
            R.id.ivChecker -> {
                // The flag is flipped on the item first and mirrored onto the checker. Selecting
                // hands the whole item to addSelected, while deselecting passes only its id to
                // removeSelected.
                item.isSelected = !item.isSelected
                v.isSelected = item.isSelected
                if (item.isSelected) {
                    viewModel.addSelected(item)
                } else {
                    viewModel.removeSelected(item.id)
                }
            }
            // In edit mode tvSpec is clickable only for ON_SALE items (set in setPiece), and both
            // views lead to the same SKU change flow.
            R.id.tvSpec, R.id.tvPrice -> viewModel.changeSKU(item)

            R.id.ivSkuDelete -> viewModel.deleteItem(item)
        }
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // In edit mode setPiece makes the row itself non-clickable, so the detail page is reached
        // from normal mode.
        Navigator.jumpToCommodityDetailPage(context, item.commodityId, item.skuDataList)
    }
}
