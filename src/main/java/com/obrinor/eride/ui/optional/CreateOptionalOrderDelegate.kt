/*
 * Drives the screen for creating an optional order. bindView wires views to the Callback: five
 * views route clicks through onViewClick, while the agreement link and buyer fields use their own
 * listeners. The host pushes data back through setInitialData, updateTotalAmount,
 * setDefaultReceiver, onPickupStoreSelected and setCouponInfo. The delegate keeps no order state
 * of its own; each setter writes straight into views looked up by id. Several amount views and the
 * operation button use AppModule's icon font, so their text can embed glyphs from it.
 */
package com.obrinor.eride.ui.optional

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.formview.FormView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CreateOptionalOrderDelegate : BaseViewDelegate<CreateOptionalOrderDelegate.Callback, ViewBinding>() {

    /**
     * The host implements these, and the delegate forwards every user action here instead of
     * handling it itself.
     */
    interface Callback : BaseViewDelegateCallback {
        fun onPay()
        fun onCheckPreSellAgreement()
        fun onBuyerNameChanged(buyerName: String)
        fun onBuyerMobileChanged(buyerMobile: String)
        fun onCheckPriceDetail(buttonText: CharSequence,buttonTypeface: Typeface?)
        fun onSelectStore()
        fun onSelectCoupon()
        fun onModifyPointsForUse()
    }

    override val rootLayoutId: Int
        get() = R.layout.fragment_create_optional_order

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Both amount views get the icon font so the glyph embedded in the deposit text in
        // setInitialData renders.
        findViewById<TextView>(R.id.tvDepositAmount).typeface = AppModule.FontFace.iconFont
        findViewById<TextView>(R.id.tvFinalPaymentAmount).typeface = AppModule.FontFace.iconFont
        val fvStore: FormView = findViewById(R.id.fvStore)
        val tvTotalPrice: RichTextView = findViewById<RichTextView>(R.id.tvTotalPrice).apply {
            typeface = AppModule.FontFace.iconFont
        }
        val btnOperation: Button = findViewById(R.id.btnOperation)
        val fvCoupon: FormView = findViewById<FormView>(R.id.fvCoupon).apply { this.setValueTypeface(AppModule.FontFace.iconFont) }
        val fvPoints: FormView = findViewById<FormView>(R.id.fvPoints).apply { this.setValueTypeface(AppModule.FontFace.iconFont) }
        // Registers these five views so their clicks reach onViewClick; the link and text
        // listeners below bypass it.
        bindClickEvent(fvStore,tvTotalPrice,btnOperation,fvCoupon,fvPoints)

        findViewById<RichTextView>(R.id.rtvPreSellAgreement).setOnLinkClickListener {
            viewCallback.onCheckPreSellAgreement()
        }
        // Runs after every edit, so the host receives each intermediate value, not only the
        // finished name.
        findViewById<FormView>(R.id.fvBuyerName).setAfterTextChangedListener { _, text ->
            viewCallback.onBuyerNameChanged(text.toString())
        }
        findViewById<FormView>(R.id.fvBuyerMobile).setAfterTextChangedListener { _, text ->
            viewCallback.onBuyerMobileChanged(text.toString())
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvTotalPrice-> {
                // Sends the button's current text and typeface, which setInitialData switches
                // between the icon-font deposit label and the plain pay label. This lets the price
                // detail show the same label.
                viewCallback.onCheckPriceDetail(findViewById<Button>(R.id.btnOperation).text,findViewById<Button>(R.id.btnOperation).typeface)
            }
            R.id.btnOperation -> {
                viewCallback.onPay()
            }
            R.id.fvStore -> {
                viewCallback.onSelectStore()
            }
            R.id.fvCoupon -> {
                viewCallback.onSelectCoupon()
            }
            R.id.fvPoints -> {
                viewCallback.onModifyPointsForUse()
            }
            else -> {
            }
        }
    }

    /**
     * Each branch resets what the other sets, namely group visibility and button typeface and
     * text. Calling it again with a different isPreSell switches the layout cleanly.
     */
    fun setInitialData(data: OptionalPreOrderInfo) {
        findViewById<AppCompatImageView>(R.id.ivCarImage).netWork(
            url = data.skuImage,
            placeholder = R.drawable.img_car_default
        )
        findViewById<TextView>(R.id.tvProductName).text = data.productName
        findViewById<TextView>(R.id.tvSelectedParts).text = data.desc
        if (data.isPreSell) {
            findViewById<Group>(R.id.gPreSellInfo).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnOperation).apply {
                typeface = AppModule.FontFace.iconFont
                text = getString(R.string.pay_deposit_rmb,data.depositAmount.formatPriceToReal())
            }
            findViewById<TextView>(R.id.tvDepositAmount).text =
                getString(R.string.rmb_amount,"${data.depositAmount.formatPriceToReal()}（抵扣尾款\ue603${data.depositDeduction.formatPriceToReal()}）")
            // The deduction, not the deposit, is subtracted from the total. For example, total
            // 10000 and deduction 1500 give 8500, whatever depositAmount is.
            findViewById<TextView>(R.id.tvFinalPaymentAmount).text =
                getString(R.string.rmb_amount,"${(data.totalAmount-data.depositDeduction).formatPriceToReal()}")
            findViewById<TextView>(R.id.tvLatestDeliveryTime).text =
                getString(R.string.latest_delivery_time,data.latestDeliveryTime)
        }else{
            findViewById<Group>(R.id.gPreSellInfo).visibility = View.GONE
            findViewById<Button>(R.id.btnOperation).apply {
                // Null returns the button to the default typeface, undoing the icon font set in
                // the pre-sell branch.
                typeface = null
                text = getString(R.string.go_pay)
            }
        }
        // The points row is only shown when the order supports a points discount.
        findViewById<FormView>(R.id.fvPoints).setVisibleOrGone(data.supportPointsDiscount)
    }

    /**
     * Takes an already formatted string and applies no formatting; the same text goes to both the
     * total and the points row.
     */
    fun updateTotalAmount(totalAmount: String) {
        findViewById<RichTextView>(R.id.tvTotalPrice).text = totalAmount
        findViewById<FormView>(R.id.fvPoints).setValue(totalAmount)
    }

    /**
     * A null or blank value leaves the field untouched, so anything already typed stays; a
     * non-blank value overwrites it.
     */
    fun setDefaultReceiver(buyerName: String?, buyerMobile: String?) {
        if (!buyerName.isNullOrBlank()) {
            findViewById<FormView>(R.id.fvBuyerName).setValue(buyerName)
        }
        if (!buyerMobile.isNullOrBlank()) {
            findViewById<FormView>(R.id.fvBuyerMobile).setValue(buyerMobile)
        }
    }

    /**
     * Only the store name is shown; the StoreListItem itself is not kept, so the host must track
     * the selection.
     */
    fun onPickupStoreSelected(store: StoreListItem) {
        findViewById<FormView>(R.id.fvStore).setValue(store.storeName)
    }

    /**
     * Shows the coupon text as given, with no formatting.
     */
    fun setCouponInfo(coupon: String) {
        findViewById<FormView>(R.id.fvCoupon).setValue(coupon)
    }
}
