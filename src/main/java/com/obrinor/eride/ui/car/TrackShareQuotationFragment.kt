/*
 * Shows the quotation card for a shared track. createInstance puts the TrackShareInfo into the
 * arguments bundle, and after the delegate is bound the info is read back and handed to the
 * delegate's setInitialData. Unlike the map fragment, it observes nothing after that initial fill.
 * The key string is private to this class, so only instances made by createInstance carry the data
 * this fragment expects.
 */
package com.obrinor.eride.ui.car

import android.os.Build
import android.os.Bundle
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.domain.model.TrackShareInfo

class TrackShareQuotationFragment :
    BaseFragmentPresenter<TrackShareQuotationDelegate, TrackShareQuotationDelegate.Callback>() {

    companion object {

        private const val KEY_TRACK_SHARE_INFO = "key_track_share_info"

        fun createInstance(trackShareInfo: TrackShareInfo): TrackShareQuotationFragment {
            val fragment = TrackShareQuotationFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TRACK_SHARE_INFO, trackShareInfo)
            fragment.arguments = bundle
            return fragment
        }

    }

    override val viewCallback: TrackShareQuotationDelegate.Callback by lazy { TrackShareQuotationDelegateCallback() }

    override fun onViewDelegateBound(
        vd: TrackShareQuotationDelegate,
        savedInstanceState: Bundle?
    ) {
        super.onViewDelegateBound(vd, savedInstanceState)
        val bundle = requireArguments()
        // The SDK split matches the map fragment. A null result, from a missing key or a wrong
        // type, throws before the delegate is filled.
        val trackShareInfo = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(KEY_TRACK_SHARE_INFO, TrackShareInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(KEY_TRACK_SHARE_INFO) as? TrackShareInfo
        }) ?: throw NullPointerException("The name of ${KEY_TRACK_SHARE_INFO} must not be null!")
        vd.setInitialData(trackShareInfo)
    }

    private inner class TrackShareQuotationDelegateCallback : BaseDelegateCallbackImpl(),
        TrackShareQuotationDelegate.Callback {

    }


}
