/*
 * Shows the caller's coupons as a bottom sheet with two tabbed pages, one built from the enabled
 * list and one from the disabled list, each handed to a CouponSelectorFragment. The pages and this
 * dialog share a CouponSelectorViewModel scoped to the host activity, so the confirm button reads
 * whatever selection the pages recorded there. Callers must set the Bundle from
 * setAvailableCoupons as arguments before showing, and register onCouponSelected to receive the
 * choice.
 */
package com.obrinor.eride.ui.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.dialog.StyleDialog
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogCouponSelectorBinding
import com.obrinor.eride.domain.model.AvailableCoupons
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.model.vm.CouponSelectorViewModel
import com.obrinor.eride.ui.order.CouponSelectorFragment

class CouponSelectorDialog : StyleDialog<DialogCouponSelectorBinding>() {

    companion object {

        private const val KEY_COUPONS = "key_coupons"

        /**
         * Returns a fresh Bundle that must become the dialog's arguments, because the lazy coupons
         * property fails when the arguments or the key are absent.
         */
        fun setAvailableCoupons(coupons: AvailableCoupons) = Bundle().apply {
            putSerializable(KEY_COUPONS, coupons)
        }
    }

    private val coupons by lazy { requireArguments().getSerializable(KEY_COUPONS) as AvailableCoupons }

    // Shared with the coupon pages through the host activity.
    private val couponSelectorViewModel by lazy { ViewModelProvider(requireActivity()).get(CouponSelectorViewModel::class.java) }

    /**
     * Kept only until the dialog is dismissed, because onDismiss clears it.
     */
    private var onSelectedListener: ((CouponInfo?) -> Unit)? = null

    fun onCouponSelected(l: ((CouponInfo?) -> Unit)) {
        onSelectedListener = l
    }

    override fun getTheme(): Int = R.style.CommonWidgetDialog_BottomAnim

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.vpViewPage.apply {
            adapter = CommonFragmentStatePagerAdapter(childFragmentManager).apply {
                // Tab titles carry the list sizes, so three enabled coupons put 3 into the enabled
                // title's format string.
                addPager(getString(R.string.enabled_coupon_num_d, coupons.enabled.size), CouponSelectorFragment.createInstance(coupons.enabled, true))
                addPager(getString(R.string.disabled_coupon_num_d, coupons.disabled.size), CouponSelectorFragment.createInstance(coupons.disabled, false))
            }
        }
        ViewPagerTabLayoutHelper.formatAndAttachToViewPager(vb.miIndicator, vb.vpViewPage)
        vb.btnButtonSure.setOnClickListener {
            // Taps that isDoubleClick reports as repeats are ignored, so the listener is not
            // invoked twice.
            if (!isDoubleClick(it)) {
                couponSelectorViewModel.run {
                    // Without a registered listener the selection is read and dropped, and the
                    // dialog still closes.
                    onSelectedListener?.invoke(selected)
                }
                dismiss()
            }
        }
        vb.ivCloseSelector.setOnClickListener {
            if (!isDoubleClick(it)) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared on every dismissal path, including the close icon, so the dialog does not keep
        // the caller's lambda.
        onSelectedListener = null
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Set in onStart because the dialog window exists by then, and the bottom gravity
            // places the sheet at the screen edge.
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Passes a 0.7 factor to the screen height, so the pager's height does not depend
                // on how many coupons there are.
                height = DeviceUtil.getScreenHeight(requireContext(), 0.7f)
            }
        }
    }
}
