/*
 * Builds and shows the price breakdown dialog, whose MotionLayout root animates open after layout.
 * Back, the close icon, the total price and the operation button never dismiss directly. Each
 * calls transitionToStart, and PriceDetailTransitionListener dismisses once progress returns to 0,
 * so the dialog always plays its closing animation. One row per selected part is inflated into the
 * detail container.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogOptionalPriceDetailBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.StringKVPair
import com.kelin.uikit.setDrawableEnd

class PriceDetailDialogSetup(
    private val totalAmount: String,
    private val buttonTypeface: Typeface?,
    private val buttonText: CharSequence,
    private val onPreviewOptional: () -> Unit,
    private val selectedParts: List<StringKVPair>
) : ((DialogOptionalPriceDetailBinding, Dialog) -> Unit) {
    override fun invoke(binding: DialogOptionalPriceDetailBinding, dialog: Dialog) {
        // Only the back key is consumed. Returning true suppresses the dialog's default back
        // dismissal so the closing transition can run first, and other keys fall through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                binding.mlPriceDetailRoot.transitionToStart()
                true
            } else false
        }
        binding.ivCloseSelector.setOnClickListener { binding.mlPriceDetailRoot.transitionToStart() }
        with(binding.rlPriceDetailFooter) {
            tvTotalPrice.typeface = AppModule.FontFace.iconFont
            tvTotalPrice.text = totalAmount
            tvTotalPrice.setDrawableEnd(R.drawable.ic_arrow_down_black)
            tvTotalPrice.setOnClickListener { binding.mlPriceDetailRoot.transitionToStart() }
            btnOperation.apply {
                typeface = buttonTypeface
                text = buttonText
                setOnClickListener {
                    // onPreviewOptional is posted 300 ms later on the button's queue, so the
                    // closing transition has already started when it runs.
                    postDelayed({ onPreviewOptional() }, 300)
                    binding.mlPriceDetailRoot.transitionToStart()
                }
            }
        }
        val inflater = LayoutInflater.from(binding.root.context)
        with(binding.llPriceDetailContainer) {
            // Rows are inflated with the container as parent but not attached, which gives them
            // its layout params. addView then attaches each one once, in list order. An empty list
            // leaves the container empty.
            selectedParts.forEach { item ->
                val cellBinding = inflater.inflate(R.layout.cell_price_detail_item, this, false)
                cellBinding.findViewById<TextView>(R.id.tvProductName).text = item.key
                cellBinding.findViewById<TextView>(R.id.tvProductPrice).apply {
                    typeface = AppModule.FontFace.iconFont
                    text = emptyToPlaceholder(item.value, getString(R.string.price_included))
                }
                addView(cellBinding)
            }
        }
        with(binding.mlPriceDetailRoot) {
            // Posting defers transitionToEnd until after the dialog's views are laid out, so the
            // opening animation starts from measured positions.
            post { transitionToEnd() }
            // The listener is registered before the posted opening runs, so later closing
            // transitions reach it and trigger the dismissal.
            setTransitionListener(PriceDetailTransitionListener(dialog))
        }
        dialog.show()
    }
}
