/*
 * Fills the quotation card from a TrackShareInfo: start and end times joined as "start - end",
 * mileage passed through formatToKm(1), and the quotation string shown as given.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.formatToKm
import com.obrinor.eride.databinding.FragmentTrackShareQuotationBinding
import com.obrinor.eride.domain.model.TrackShareInfo

class TrackShareQuotationDelegate : BaseViewDelegate<TrackShareQuotationDelegate.Callback, FragmentTrackShareQuotationBinding>() {

    internal fun setInitialData(data: TrackShareInfo) {
        vb.tvDateTime.text = "${data.timeStart} - ${data.timeEnd}"
        vb.tvMileage.text = data.mileage.formatToKm(1)
        vb.tvQuotation.text = data.quotation
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

    }
}
