/*
 * A FrameLayout that inflates a service-package layout and adds it as its only child. setData
 * fills in the price texts, and setSelected passes the selected state on to the inner root and the
 * description text.
 */
package com.obrinor.eride.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.obrinor.eride.R
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.util.getString

import kotlinx.android.synthetic.main.view_smart_service_packages.view.*

class SmartServicePackagesView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Reading containerView here triggers the lazy inflation, so the layout exists before
        // setData or setSelected are called.
        addView(containerView)
    }

    private val containerView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_smart_service_packages, this, false)
    }

    @SuppressLint("SetTextI18n")
    fun setData(amount: Long, disAmount: Long, number: Int, unit: String) {
        containerView.tvAmount.text = disAmount.formatPriceToReal()
        // The unit count is shown only when greater than one, with no space: number 3 and unit
        // "day" give ".../3day", and number 1 gives ".../day".
        containerView.tvAmountDesc.text = "${amount.formatPriceToReal(getString(R.string.yuan))}/${if (number > 1) "$number$unit" else unit}"
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        containerView.cvRoot.isSelected = selected
        containerView.tvAmountDesc.isSelected = selected
    }
}
