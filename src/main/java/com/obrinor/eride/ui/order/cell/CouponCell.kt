/*
 * Renders one coupon row in a list, with its look and click state driven by whether the coupon's
 * status is AVAILABLE. onBindData passes the field binding to the companion bindData, then adds a
 * seal group and status label for coupons that are not available. bindData takes the view, coupon
 * and bottom margin as parameters, so it needs no cell instance. A tap on the "use now" view opens
 * the main screen on the shop tab.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginBottom
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.typemodel.CouponStatus
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.getString
import androidx.viewbinding.ViewBinding

/**
 * 优惠券
 */
class CouponCell(val item: CouponInfo, private val isLast: Boolean) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int = R.layout.cell_coupon_list_item

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        // The typeface does not depend on the coupon, so it is set once when the view is created
        // rather than on every bind.
        itemView.findViewById<TextView>(R.id.tvAmount).typeface = AppModule.FontFace.impact
    }

    override fun onBindData(iv: View) {
        // Only the last row gets a 20dp bottom margin. Other rows get 0 explicitly, so a view
        // bound before as a last row loses its margin.
        bindData(iv, item, if (isLast) 20.dp2px else 0)
        val gSeal = iv.findViewById<Group>(R.id.gSeal)
        if (item.status == CouponStatus.AVAILABLE) {
            gSeal.visibility = View.GONE
        } else {
            // A null status falls back to the "invalid" label. statusName also uses that label for
            // any status it does not list.
            iv.findViewById<TextView>(R.id.tvCouponStatus).text =
                item.status?.statusName ?: getString(R.string.invalid)
            gSeal.visibility = View.VISIBLE
        }
    }

    override val haveItemClickBg: Boolean
        get() = false

    override val itemClickable: Boolean = true

    /**
     * Clicks are tied to tvUseNow. bindData sets isClickable false on that view for unavailable
     * coupons, so only available coupons lead to the shop.
     */
    override val itemClickableViewId: Int
        get() = R.id.tvUseNow

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // 跳到商城页面
        Navigator.jumpToMain(context, Tabs.SHOP)
    }

    companion object {
        fun bindData(iv: View, coupon: CouponInfo, bottomMargin: Int) {
            val available = coupon.status == CouponStatus.AVAILABLE
            // Every visual choice below branches on the same available flag, so a non-AVAILABLE
            // status such as USED or DUE gets the disabled background, dimmed alpha and lighter
            // colors.
            iv.findViewById<AppCompatImageView>(R.id.ivCouponBg).setImageResource(
                if (available) {
                    R.drawable.bg_coupon_item
                } else {
                    R.drawable.bg_coupon_item_disabled
                }
            )
            iv.findViewById<TextView>(R.id.tvUseNow)
                .also {
                    // An unavailable coupon's button is faded to 20% alpha and made non-clickable.
                    // Its amount and currency icon drop to 50% alpha.
                    it.alpha = if (available) 1f else 0.2f
                    it.isClickable = available
                }
            iv.setMarginBottom(bottomMargin)
            iv.findViewById<TextView>(R.id.tvAmount).also {
                it.alpha = if (available) 1f else 0.5f
                it.text = coupon.amount.formatPriceToReal()
            }
            iv.findViewById<AppCompatImageView>(R.id.ivRmb).also {
                it.alpha = if (available) 1f else 0.5f
            }
            iv.findViewById<TextView>(R.id.tvCondition).also {
                // The condition amount is formatted with the yuan unit string and inserted into
                // the meet_s_available template. The main amount above is formatted without a
                // unit.
                it.text = it.getString(
                    R.string.meet_s_available,
                    coupon.condition.formatPriceToReal(it.getString(R.string.yuan))
                )
                it.setTextColor(
                    it.resources.getColor(if (available) R.color.color_white else R.color.color_50white)
                )
            }
            iv.findViewById<TextView>(R.id.tvUsableRange).also {
                it.text = coupon.usableRange
                it.setTextColor(
                    it.resources.getColor(if (available) R.color.common_text_black else R.color.grey_ccc)
                )
            }
            iv.findViewById<TextView>(R.id.tvUsableTimeRange).also {
                // The start and end values are placed unchanged into the a_until_b template.
                it.text = it.getString(R.string.a_until_b, coupon.usableTimeStart, coupon.usableTimeEnd)
                it.setTextColor(
                    it.resources.getColor(if (available) R.color.grey_999 else R.color.grey_ccc)
                )
            }
        }
    }

}

/**
 * Maps each listed status to its string resource. Any other value shows the "invalid" label.
 */
private val CouponStatus.statusName: String
    get() = when (this) {
        CouponStatus.AVAILABLE -> getString(R.string.available)
        CouponStatus.USED -> getString(R.string.used)
        CouponStatus.DUE -> getString(R.string.due)
        CouponStatus.DISABLE -> getString(R.string.disable1)
        else -> getString(R.string.invalid)
    }
