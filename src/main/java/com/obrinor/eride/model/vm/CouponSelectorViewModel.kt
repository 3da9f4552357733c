/*
 * Holds the one chosen coupon: assigning selected clears isSelected on the previous coupon and
 * sets it on the new one, and null leaves none selected.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.CouponInfo

class CouponSelectorViewModel : ViewModel() {


    var selected: CouponInfo? = null
        set(value) {
            field?.run {
                if (isSelected) {
                    isSelected = false
                }
            }
            field = value?.apply {
                isSelected = true
            }
        }

}
