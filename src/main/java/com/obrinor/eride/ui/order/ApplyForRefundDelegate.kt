/*
 * Runs the refund-application screen by tying the amount field, quantity picker, refund-type rows,
 * reason and remark rows and submit button to an ApplyRefundReq obtained from the host's Callback.
 * Each user change is written into that request object. Choosing a refund type resets the reason,
 * reveals the refund details and presets quantity and amount to their maxima. The host later
 * reports the picked reason and remark back through setReason and setRemarkInfo. After amount and
 * reason changes the submit state is rechecked, and submission itself is left to the callback.
 */
package com.obrinor.eride.ui.order

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kelin.uikit.checkDecimal
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.model.RefundRemarkInfo
import com.obrinor.eride.ui.order.cell.OrderSkuInfoCell
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.NumberEditView
import androidx.viewbinding.ViewBinding

class  ApplyForRefundDelegate : BaseViewDelegate<ApplyForRefundDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_apply_for_refund

    /**
     * Read from the callback once, on first use; later changes to the callback's property are not
     * seen.
     */
    private val skuInfo by lazy {
        viewCallback.skuInfo
    }
    /**
     * The request object this delegate mutates in place as the user edits.
     */
    private val applyRefundReq by lazy {
        viewCallback.applyRefundReq
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
        containerView.findViewById<TextView>(R.id.tvRefundAmountTip).typeface = AppModule.FontFace.iconFont
        containerView.findViewById<AppCompatEditText>(R.id.etRefundAmount).apply {
            checkDecimal(2)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Typed amounts count only in only-refund mode. In return mode, or before any type
                // is chosen, isOnlyRefund is not true and refundAmount is left untouched.
                override fun afterTextChanged(s: Editable?) {
                    if (applyRefundReq.isOnlyRefund() == true) {
                        // Amounts are handled in cents.
                        val amount = try{
                             s.toString().toDouble() * 100
                        } catch (e: Exception){
                            0.0
                        }.let { Math.round(it) }

                        // The cap is the item maximum plus the express fee. For example, 5000 +
                        // 800 = 5800, so typing 60 (6000 cents) is replaced by the formatted 5800.
                        if (amount > skuInfo.maxRefundableAmount + viewCallback.refundableExpressFee) {
                            // Replacing the Editable's text fires this watcher again with the
                            // capped text.
                            s!!.replace(
                                0,
                                s.length,
                                (skuInfo.maxRefundableAmount + viewCallback.refundableExpressFee).formatPriceToReal()
                            )
                            // This assignment runs after the nested watcher call, so the cap wins
                            // over whatever that call stored.
                            applyRefundReq.refundAmount = skuInfo.maxRefundableAmount + viewCallback.refundableExpressFee
                        }else{
                            applyRefundReq.refundAmount = amount
                        }
                        checkButtonEnable()
                    }
                }

            })
        }
        OrderSkuInfoCell.bindView(containerView.findViewById(R.id.clOrderSkuInfo), skuInfo, true)
        // Amount is the per-piece amount times the count, divided first. For example, 6000 over 3
        // pieces is 2000 each, so 2 pieces give 4000. Setting the text fires the amount watcher,
        // which ignores it outside only-refund mode.
        containerView.findViewById<NumberEditView>(R.id.nevNumber).onNumberChanged {
            applyRefundReq.refundNumber = it
            containerView.findViewById<AppCompatEditText>(
                R.id.etRefundAmount
            ).setText(
                (skuInfo.maxRefundableAmount / skuInfo.refundablePiece * it).formatPriceToReal()
            )
        }
        // Clicks on these views are routed to onViewClick.
        bindClickEvent(
            containerView.findViewById<ConstraintLayout>(R.id.clOnlyRefund),
            containerView.findViewById<ConstraintLayout>(R.id.clRefund),
            containerView.findViewById<LinearLayout>(R.id.llRefundReason),
            containerView.findViewById<ConstraintLayout>(R.id.clRemark),
            containerView.findViewById<Button>(R.id.btnCommitApply)
        )
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.llRefundReason -> {
                // No reason picker is opened until a refund type has been chosen, because
                // isOnlyRefund is null before that.
                applyRefundReq.isOnlyRefund()?.let { viewCallback.onSelectReason(it) }
            }
            R.id.clOnlyRefund -> {
                // This acts only when switching away from the other type, so tapping the current
                // type does not reset reason and amounts. The two radio buttons are kept mutually
                // exclusive by hand.
                if (!containerView.findViewById<RadioButton>(R.id.rbOnlyRefundCheck).isChecked) {
                    containerView.findViewById<RadioButton>(R.id.rbOnlyRefundCheck).isChecked = true
                    containerView.findViewById<RadioButton>(R.id.rbRefundCheck).isChecked = false
                    onSwitchRefundType(true)
                }
            }
            R.id.clRefund -> {
                if (!containerView.findViewById<RadioButton>(R.id.rbRefundCheck).isChecked) {
                    containerView.findViewById<RadioButton>(R.id.rbRefundCheck).isChecked = true
                    containerView.findViewById<RadioButton>(R.id.rbOnlyRefundCheck).isChecked = false
                    onSwitchRefundType(false)
                }
            }
            R.id.clRemark -> {
                viewCallback.onEditRefundRemark()
            }
            R.id.btnCommitApply -> {
                viewCallback.onCommitApply()
            }
            else -> {
            }
        }
    }

    /**
     * Submit needs a type, a non-blank reason and, depending on mode, a positive cent amount or a
     * positive piece count.
     */
    private fun checkButtonEnable() {
        containerView.findViewById<Button>(R.id.btnCommitApply).run {
            isEnabled = applyRefundReq.refundType != null
                    && !applyRefundReq.reason.isNullOrBlank()
                    && (if (applyRefundReq.isOnlyRefund() == true) applyRefundReq.refundAmount > 0L
            else applyRefundReq.refundNumber > 0)
        }
    }

    /**
     * A null reason clears the request to an empty string, which always disables submit.
     */
    fun setReason(reason: String?) {
        applyRefundReq.reason = reason ?: ""
        containerView.findViewById<TextView>(R.id.tvRefundReason).text = reason
        checkButtonEnable()
    }

    /**
     * The reason is cleared first. Its check runs while the old type is still set, but the blank
     * reason disables submit regardless.
     */
    private fun onSwitchRefundType(onlyRefund: Boolean) {
        setReason(null)
        applyRefundReq.setOnlyRefund(onlyRefund)
        // The refund details section stays hidden until the first type is chosen.
        if (containerView.findViewById<LinearLayout>(R.id.llRefundInfo).visibility == View.GONE) {
            containerView.findViewById<LinearLayout>(R.id.llRefundInfo).visibility = View.VISIBLE
        }
        containerView.findViewById<LinearLayout>(R.id.llCommodityCount)
            .setVisibleOrGone(!onlyRefund)
        // Only-refund mode may include the express fee. Return mode is limited to the item
        // maximum.
        val maxRefundAmount =
            (if (onlyRefund) skuInfo.maxRefundableAmount + viewCallback.refundableExpressFee else skuInfo.maxRefundableAmount).formatPriceToReal()
        // Quantity resets to all refundable pieces.
        containerView.findViewById<NumberEditView>(R.id.nevNumber).run {
            maxNumber = skuInfo.refundablePiece
            number = skuInfo.refundablePiece
        }
        // setOnlyRefund has already run, so the watcher fired by setText sees the new mode and, in
        // only-refund mode, stores the preset amount and rechecks submit.
        containerView.findViewById<AppCompatEditText>(R.id.etRefundAmount).run {
            isEnabled = onlyRefund
            setText(maxRefundAmount)
        }
        containerView.findViewById<TextView>(R.id.tvRefundAmountTip).text =
            if (onlyRefund) {
                getString(
                    R.string.refund_amount_tip1,
                    maxRefundAmount,
                    viewCallback.refundableExpressFee.formatPriceToReal()
                )
            } else {
                getString(R.string.refund_amount_tip2, maxRefundAmount)
            }
    }

    /**
     * A non-blank remark shows as text with images hidden. Otherwise the text is hidden and up to
     * three attachments are shown. With two attachments, images 1 and 2 are shown and 3 is gone;
     * any beyond three are ignored, and a null list hides all.
     */
    fun setRemarkInfo(info: RefundRemarkInfo) {
        if (info.remark.isNullOrBlank()) {
            containerView.findViewById<TextView>(R.id.tvRemarkContent).visibility = View.GONE
            val attachmentCount = info.attachments?.size ?: 0
            listOf(
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage1),
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage2),
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage3)
            ).apply {
                forEachIndexed { index,imageView->
                    if(index < attachmentCount){
                        imageView.visibility = View.VISIBLE
                        // attachments is non-null here because attachmentCount is positive only
                        // when the list exists.
                        imageView.netWork(info.attachments!![index])
                    }else{
                        imageView.visibility = View.GONE
                    }

                }
            }

        } else {
            listOf(
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage1),
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage2),
                containerView.findViewById<AppCompatImageView>(R.id.ivRemarkImage3)
            ).forEach {
                it.visibility = View.GONE
            }
            containerView.findViewById<TextView>(R.id.tvRemarkContent).apply {
                visibility = View.VISIBLE
                text = info.remark
            }


        }
    }

    /**
     * Host contract supplying the SKU, the shared request and the express fee, and receiving
     * reason, remark and commit actions.
     */
    interface Callback : BaseViewDelegateCallback {

        val skuInfo: OrderSkuInfo

        val applyRefundReq: ApplyRefundReq

        /**
         * Uses the same cent unit as the SKU amounts and is added to the cap only in only-refund
         * mode.
         */
        val refundableExpressFee: Long

        /**
         * Called with the current mode, and only once a type has been chosen.
         */
        fun onSelectReason(isOnlyRefund:Boolean)

        fun onEditRefundRemark()

        fun onCommitApply()

    }

}
