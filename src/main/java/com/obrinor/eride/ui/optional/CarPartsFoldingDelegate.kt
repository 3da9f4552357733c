/*
 * Drives a list page of optional car parts where each tap flips a part's selected flag and redraws
 * just that row. The total price label and the bottom button both send their taps to the host
 * callback through onViewClick. The host pushes the list through setInitData, which chooses
 * between the empty and data states. It pushes sale state through updateSoldOutStatus, which
 * switches the price label and button between sold-out and purchasable.
 */
package com.obrinor.eride.ui.optional

import android.view.View
import android.widget.Button

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.ui.optional.cell.CarPartsFoldingCell
import androidx.viewbinding.ViewBinding

class CarPartsFoldingDelegate : NormalItemListDelegate<CarPartsFoldingDelegate.Callback, ViewBinding, CarPartsFoldingCell>() {

    /**
     * 配置优选页回调。
     *
     * 普通配置项点击交给基类默认逻辑处理；这里只补充顶部价格说明和底部“预览规格”操作。
     */
    interface Callback : NormalItemListDelegate.NormalItemListDelegateCallback<CarPartsFoldingCell> {
        /** 点击总价区域查看价格明细。 */
        fun onCheckOptionalPriceDetail()

        /** 底部操作按钮点击。 */
        fun onOperationButtonClick()
    }

    /**
     * 绑定总价字体、底部按钮文案以及底部操作区交互。
     *
     * 总价同时作为文本展示和点击热区使用。
     */
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The price text is drawn in the icon font, so the currency sign and digits render with
        // that face.
        containerView.findViewById<RichTextView>(R.id.tvTotalPrice).typeface = AppModule.FontFace.iconFont
        // Same label that updateSoldOutStatus restores, so the first draw and the restored state
        // match.
        containerView.findViewById<Button>(R.id.btnOperation).setText(R.string.preview_optional)
        // Both views share onViewClick, which tells them apart by id.
        bindClickEvent(containerView.findViewById(R.id.tvTotalPrice),
                containerView.findViewById(R.id.btnOperation))
    }

    /**
     * 单条配置项点击时切换选中状态，并立即刷新当前条目。
     */
    override fun onItemClick(position: Int, item: CarPartsFoldingCell): Boolean {
        // The flag is flipped on the model object itself, so the cell's data carries the selection
        // without a separate list of chosen items.
        item.item.isSelected = item.item.isSelected.not()
        // Only this row is rebound; the base onItemClick still runs afterwards and its result is
        // returned.
        adapter.notifyItemChanged(position)
        return super.onItemClick(position, item)
    }

    /**
     * 顶部价格和底部主按钮共用该点击回调。
     */
    override fun onViewClick(v: View) {
        // The base handles the click first; ids other than these two fall through with no host
        // call.
        super.onViewClick(v)
        when (v.id) {
            R.id.btnOperation -> viewCallback.onOperationButtonClick()
            // 点击售价
            R.id.tvTotalPrice -> viewCallback.onCheckOptionalPriceDetail()
        }
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        // Sets the empty-state title that showEmptyView displays when setInitData gets no cells.
        option.title = getString(R.string.have_no_car_parts_to_select)
    }

    /**
     * 当配置项集合为空时直接切到空状态。
     */
    override fun setInitData(cells: List<CarPartsFoldingCell>) {
        // An empty list never reaches the base setInitData; it only switches to the empty state.
        if (cells.isEmpty()) {
            showEmptyView()
        } else {
            showDataView()
            super.setInitData(cells)
        }
    }

    /**
     * 售罄时隐藏总价并禁用按钮；否则恢复总价显示和按钮。
     */
    fun updateSoldOutStatus(soldOut: Boolean, totalPrice: Long) {
        if (soldOut) {
            // INVISIBLE keeps the label's layout space, so the surrounding views do not shift when
            // the price disappears.
            containerView.findViewById<RichTextView>(R.id.tvTotalPrice).visibility = View.INVISIBLE
            containerView.findViewById<Button>(R.id.btnOperation).apply {
                isEnabled = false
                setText(R.string.sold_out)
            }

        } else {
            containerView.findViewById<RichTextView>(R.id.tvTotalPrice).apply {
                visibility = View.VISIBLE
                // The amount is first formatted by formatPriceToReal, then placed into the
                // rmb_amount template string.
                text = getString(R.string.rmb_amount, totalPrice.formatPriceToReal())
            }
            containerView.findViewById<Button>(R.id.btnOperation).apply {
                isEnabled = true
                setText(R.string.preview_optional)
            }
        }
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_car_parts_folding

    override fun getPageStateFlags(): Int {
        return 4
    }
}
