/*
 * Fills the lease order detail screen from one LeaseOrderDetail and passes taps on to a Callback
 * that the presenter supplies. setInitialData writes every section once. It hides blocks whose
 * data is null or empty, and it starts a countdown when the order deadline is still ahead. The
 * countdown goes through refreshTimer, which posts itself again on a main-thread Handler every
 * second. When time runs out it asks the callback to refresh at once and again two seconds later.
 * unbindView removes both pending runnables, so no tick reaches the binding after the view is
 * released.
 */
package com.obrinor.eride.ui.lease

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.getDp
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentLeaseOrderDetailBinding
import com.obrinor.eride.databinding.LayoutCancelRuleBinding
import com.obrinor.eride.databinding.LayoutOverdueRuleBinding
import com.obrinor.eride.databinding.LayoutReletItemBinding
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.LeaseOrderDetail
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.LeaseOrderStatus
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.ScaleImageView

/**
 * Delegate whose binding vb and viewCallback come from CommonViewDelegate; the lazy members below
 * read vb or viewCallback only when first used.
 */
class LeaseOrderDetailDelegate :
    CommonViewDelegate<LeaseOrderDetailDelegate.Callback, FragmentLeaseOrderDetailBinding, LeaseOrderDetail>() {

    /**
     * Deadline in milliseconds on the SysTimer clock. It stays 0 until setInitialData sees a
     * future deadline, and refreshTimer measures the countdown against it.
     */
    private var timeOutAt: Long = 0L

    /**
     * Nine image slots in display order. An index into this array is the same index sent to
     * onCheckDamageImage and used to pick the image URL, so the order must match the images list.
     */
    private val damageImages by lazy { // 损坏图片列表
        arrayOf(vb.ivDamageImage1, vb.ivDamageImage2, vb.ivDamageImage3, vb.ivDamageImage4, vb.ivDamageImage5,
            vb.ivDamageImage6, vb.ivDamageImage7, vb.ivDamageImage8, vb.ivDamageImage9)
    }

    /**
     * Main-looper handler, so the timer and refresh runnables run on the UI thread, where vb may
     * be touched.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * A single shared instance, so removeCallbacks cancels exactly the runnable that was posted.
     */
    private val timerRunnable by lazy {
        Runnable {
            refreshTimer()
        }
    }

    /**
     * A second refresh request, posted two seconds after the countdown ends, in addition to the
     * immediate one.
     */
    private val refreshRefundRunnable by lazy {// 超时后，延迟2秒刷新订单数据。
        Runnable {
            viewCallback.onRefresh()
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // The damage images are spread into the vararg, so all nine slots route through
        // onViewClick.
        bindClickEvent(vb.fContactStore, vb.fNavigationToStore, vb.tvCopyBar, *damageImages)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Image slots are checked before the id switch; indexOf gives 0 to 8, matching the order
        // of the images list.
        if (v.isIn(*damageImages)) {
            viewCallback.onCheckDamageImage(damageImages.indexOf(v))
            return
        }
        when(v.id) {
            R.id.fContactStore -> {
                viewCallback.onContactStore()
            }
            R.id.fNavigationToStore -> {
                viewCallback.onNavigationToStore()
            }
            R.id.tvCopyBar -> {
                viewCallback.onCopyOrderNo()
            }
        }
    }

    override fun setInitialData(data: LeaseOrderDetail) {
        vb.tvOrderStatus.text = data.statusName // 订单状态
        vb.tvTimeDown.apply { // 订单倒计时提醒、逾期提醒
            // For overdue states, tvTimeDown shows the overdue text in red and is hidden when that
            // text is blank. Otherwise it starts hidden and grey, and the countdown below may show
            // it again.
            if((data.status == LeaseOrderStatus.Overdue || data.status == LeaseOrderStatus.OverdueReturn)) {
                visibility = if (data.overdueDays.isNotBlank()) View.VISIBLE else View.GONE
                setTextColor(Color.parseColor("#FF4D4F"))
                text = data.overdueDays
            } else {
                setTextColor(getColor(R.color.grey_666))
                visibility = View.GONE
            }
        }
        // The countdown starts only for a deadline still ahead. A past or zero deadline leaves
        // timeOutAt unchanged, and no timer is posted.
        if (data.timeOutAt > SysTimer.currentTimeMillis()) {
            timeOutAt = data.timeOutAt
            refreshTimer()
        }
        vb.tvStoreName.text = data.storeInfo.name // 租赁门店
        vb.tvStoreAddress.text = data.storeInfo.location.address
        vb.ivCarImage.netWork(data.imageUrl, R.drawable.img_car_default) //车车图片
        vb.tvCarName.text = data.carName
        // Format arguments are type name, unit price, unit, number of periods, then unit again;
        // their order must match the string resource.
        vb.tvSetMeal.text = getString(R.string.lease_set_meal_format, data.leaseType.typeName, data.leasePrice.formatPriceToReal(), data.leaseType.unit, data.tenancyNum, data.leaseType.unit) //套餐说明
        vb.tvLeaseTime.text = data.leaseTimeSpace
        vb.rtvLeaseAmount.text = getString(R.string.lease_amount_value_for_order_detail, data.leasePrice.formatPriceToReal(), data.tenancyNum, data.leaseAmount.formatPriceToReal()) //租金金额
        vb.tvPledgeAmount.apply { // 押金金额
            // A zero or negative deposit shows the waived label in black instead of a red amount.
            if(data.payPledgeAmount <= 0L) {
                text = "已免押"
                setTextColor(getColor(R.color.common_text_black))
            } else {
                text = getString(R.string.rmb_amount5, data.payPledgeAmount.formatPriceToReal())
                setTextColor(Color.parseColor("#FF4D4F"))
            }
        }
        // The label reads as the amount due for a New order and as the amount paid for any other
        // status.
        vb.rtvRealAmount.text = getString(R.string.lease_order_real_amount, if (data.status == LeaseOrderStatus.New) "需付款" else "实付款", data.payAmount.formatPriceToReal()) // 实际金额
        vb.tvRefundTip.text = data.refundTip
        vb.llAdequateContainer.apply {  //已选配置
            // Tags are set only when the list has items; otherwise the whole container is hidden.
            if (!data.adequate.isNullOrEmpty()) {
                visibility = View.VISIBLE
                vb.flAdequate.setTags(data.adequate)
            } else {
                visibility = View.GONE
            }
        }
        vb.llRelet.apply {
            if (!data.reletInfo.isNullOrEmpty()) {
                visibility = View.VISIBLE
                // Inflates one row per renewal entry and appends it to llRelet.
                data.reletInfo?.forEach {
                    val reletBinding = LayoutReletItemBinding.inflate(LayoutInflater.from(context))
                    reletBinding.tvReletStatus.text = it.status
                    reletBinding.tvReletTime.text = it.timeSpace
                    reletBinding.tvReletAmount.text = getString(R.string.rich_amount, 12, it.amount.formatPriceToReal())
                    addView(reletBinding.root)
                }
            } else {
                visibility = View.GONE
            }
        }
        vb.llDeduction.apply { // 费用减免
            if (data.deductionDetail == null) {
                visibility = View.GONE
                // return@apply leaves only this apply block, so the remaining sections are still
                // filled.
                return@apply
            } else {
                visibility = View.VISIBLE
            }
            vb.llOverdueFee.apply {  // 逾期费用
                // Each fee row is shown only when its own fee is non-null, independent of the
                // other fee.
                if (data.deductionDetail?.overdueFee != null) {
                    visibility = View.VISIBLE
                    vb.tvOverdueDesc.text = data.deductionDetail?.overdueExplain
                    vb.tvOverdueAmount.text = getString(R.string.rmb_amount5, data.deductionDetail?.overdueFee.toNoNull().formatPriceToReal())
                } else {
                    visibility = View.GONE
                }
            }
            vb.llDamageFee.apply { // 损坏费用
                if (data.deductionDetail?.damageFee != null) {
                    visibility = View.VISIBLE
                    vb.tvDamageAmount.text = getString(R.string.rmb_amount5, data.deductionDetail?.damageFee.toNoNull().formatPriceToReal())
                } else {
                    visibility = View.GONE
                }
            }
        }
        vb.llDamageDetail.apply { // 损坏说明
            if (data.damageDetail == null) {
                visibility = View.GONE
                return@apply
            } else {
                visibility = View.VISIBLE
            }
            vb.tvDamageDesc.apply {
                if (data.damageDetail?.desc.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = data.damageDetail?.desc
                }
            }
            vb.flDamageImages.apply {
                if (data.damageDetail?.images.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // At most nine images are shown, and slots past the list size are hidden; for
                    // example, four images fill slots 0 to 3 and hide 4 to 8. The !! relies on the
                    // null check at the top of this block.
                    damageImages.forEachIndexed { index, ivDamageImage ->
                        if (index < data.damageDetail!!.images.size) {
                            ivDamageImage.visibility = View.VISIBLE
                            ivDamageImage.netWork(data.damageDetail?.images?.get(index), placeholder = R.drawable.img_common_image_placeholder)
                        } else {
                            ivDamageImage.visibility = View.GONE
                        }
                    }
                }
            }

        }

        vb.llCancelRule.apply { // 取消规则
            if (data.cancelRule.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Only the last rule gets the rounded-corner left and right backgrounds; the other
                // rows get plain grey.
                data.cancelRule.forEachIndexed { index, map ->
                    val layoutBinding = LayoutCancelRuleBinding.inflate(LayoutInflater.from(context))
                    layoutBinding.tvLeftText.apply {
                        text = map.key
                        if (index == data.cancelRule.lastIndex) {
                            setBackgroundResource(R.drawable.shape_rectangle_f3_lb20r)
                        } else {
                            setBackgroundResource(R.color.grey_F3)
                        }
                    }
                    layoutBinding.tvRightText.apply {
                        text = map.value
                        if (index == data.cancelRule.lastIndex) {
                            setBackgroundResource(R.drawable.shape_rectangle_f3_rb20r)
                        } else {
                            setBackgroundResource(R.color.grey_F3)
                        }
                    }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the 1.3 dp top margin
                    // separates the rows.
                    addView(layoutBinding.root, ViewGroup.MarginLayoutParams(-1, -2).apply {
                        topMargin = getDp(1.3)
                    })
                }
            }

        }

        vb.llOverdueRule.apply { // 逾期规则
            if (data.overdueRule.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                data.overdueRule.forEachIndexed { index, map ->
                    val layoutBinding = LayoutOverdueRuleBinding.inflate(LayoutInflater.from(context))
                    layoutBinding.tvRuleTitle.apply {
                        // A blank key hides both the title and the value of that row.
                        if (map.key.isBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = map.key
                        }
                    }
                    layoutBinding.tvRuleValue.apply {
                        if (map.key.isBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = map.value
                        }
                    }
                    // A divider is drawn below every row but the last; for example, three rules
                    // give dividers on rows 0 and 1.
                    layoutBinding.vPartingLine.root.setVisibleOrGone(index < data.overdueRule.lastIndex)
                    addView(layoutBinding.root)
                }
            }

        }
        vb.tvOrderNo.text = data.orderNo

    }

    private fun refreshTimer() {
        // Any queued tick is dropped before the next is posted, so repeated calls never leave two
        // ticks running. The next tick is queued before the remaining time is checked and is
        // cancelled again in the expired branch.
        handler.removeCallbacks(timerRunnable)
        handler.postDelayed(timerRunnable, 1000)
        // Adds 999 ms before integer division, rounding up; for example, 61000 ms left gives 61
        // seconds. The count reaches 0 once the deadline is reached: 1 ms still gives 1,
        // while 0 ms gives 0.
        val seconds = (timeOutAt - SysTimer.currentTimeMillis() + 999) / 1000
        if (seconds > 0) {
            vb.tvTimeDown.run {
                visibility = View.VISIBLE
                // Only minutes and seconds are printed, because % 3600 drops the hours; 3725
                // seconds shows 02:05.
                text = String.format("剩余%02d:%02d", seconds % 3600 / 60, seconds % 60)
            }
        } else {
            // Expired: stop ticking, clear the text, ask for a refresh now, and post one more
            // refresh after 2000 ms, replacing any earlier pending one.
            handler.removeCallbacks(timerRunnable)
            vb.tvTimeDown.run {
                visibility = View.GONE
                text = null
            }
            viewCallback.onRefresh()// 通知刷新
            handler.removeCallbacks(refreshRefundRunnable)
            handler.postDelayed(refreshRefundRunnable, 2000)
        }
    }

    override fun unbindView() {
        super.unbindView()
        // Both runnables are removed, so no tick or delayed refresh runs after the view is
        // unbound.
        handler.removeCallbacks(refreshRefundRunnable)
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * Actions the host implements; each one is triggered from onViewClick.
     */
    interface Callback: CommonViewDelegate.CommonViewDelegateCallback {
        /**
         * 联系门店
         */
        fun onContactStore()
        /**
         * 导航至门店
         */
        fun onNavigationToStore()
        /**
         * 复制订单号
         */
        fun onCopyOrderNo()

        /**
         * 查看损坏图片
         */
        fun onCheckDamageImage(index: Int)
    }
}
