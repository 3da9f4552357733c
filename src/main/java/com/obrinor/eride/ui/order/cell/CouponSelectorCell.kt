/*
 * Binds one coupon into a list row, showing either a fixed amount with a currency icon or a
 * discount rate, plus its threshold, usable range and validity period. The selectable flag drives
 * three things together: whether the check button shows, whether the row takes clicks, and whether
 * the last line shows the maximum discount or the reason the coupon is disabled. Only the last row
 * gets a bottom margin.
 */
package com.obrinor.eride.ui.order.cell

import android.view.View
import androidx.core.content.ContextCompat
import com.kelin.uikit.formatToReal
import com.kelin.uikit.getDp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginBottom
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCouponListItemBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CouponCategory
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.util.getString

class CouponSelectorCell(val item: CouponInfo, private val selectable: Boolean, private val isLast: Boolean) : SimpleCell<CellCouponListItemBinding>() {
    override fun onBindData(vb: CellCouponListItemBinding) {
        // 初始默认其他按钮不显示
        vb.tvUseNow.visibility = View.GONE

        // 根据是否可用，来决定是否显示选择按钮，以及显示是否选中
        vb.rbCheck.apply {
            if (selectable) {
                isChecked = item.isSelected
                visibility = View.VISIBLE
            } else visibility = View.GONE
        }

        vb.setMarginBottom(if (isLast) 20.getDp2px() else 0)
        vb.tvAmount.text = when (item.category) {
            CouponCategory.MaxOut -> item.amount.formatPriceToReal()
            // The stored discount is divided by ten before formatting, so 85 becomes 8.5.
            CouponCategory.Discount -> (item.discount / 10f).formatToReal()
        }

        vb.ivRmb.apply {
            if (item.category == CouponCategory.MaxOut) visibility = View.VISIBLE
            else visibility = View.GONE
        }
        vb.tvDiscount.apply {
            if (item.category == CouponCategory.Discount) visibility = View.VISIBLE
            else visibility = View.GONE
        }

        // 设置使用条件
        vb.tvCondition.text = getString(R.string.meet_s_available, item.condition.formatPriceToReal(getString(R.string.yuan)))
        // 设置可用区域
        vb.tvUsableRange.apply {
            text = item.usableRange
            setTextColor(ContextCompat.getColor(context, R.color.common_text_black))
        }
        // 设置可用时间段
        vb.tvUsableTimeRange.apply {
            text = getString(R.string.a_until_b, item.usableTimeStart, item.usableTimeEnd)
            setTextColor(ContextCompat.getColor(context, R.color.grey_999))
        }

        // 根据是否可用，来设置是否显示禁用原因，以及最大优惠金额
        vb.tvMaxDisAmount.apply {
            // A selectable coupon shows a cap only when it is not a fixed-amount coupon. An
            // unselectable coupon always shows its disabled explanation, whatever its category.
            if (selectable) {
                if (item.category != CouponCategory.MaxOut) {
                    visibility = View.VISIBLE
                    text = getString(R.string.rich_max_dis_amount_s_yuan, item.maxDisAmount.formatPriceToReal())
                } else visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = item.disabledExplain
            }
        }
    }

    /**
     * Unselectable coupons ignore taps, so a disabled coupon cannot be picked.
     */
    override val itemClickable: Boolean
        get() = selectable
    override val haveItemClickBg: Boolean
        get() = false
}
