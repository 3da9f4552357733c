/*
 * Shows one lease order's details, loaded once through API.LOGIC.getLeaseOrderDetail using a Long
 * id taken from the fragment arguments. The base presenter makes the request. The inner callback
 * handles view actions by reading the detail already loaded through getInitialData. Each action
 * does nothing if the data has not arrived or if the field it needs is null.
 */
package com.obrinor.eride.ui.lease

import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.LeaseOrderDetail
import com.obrinor.eride.util.copyToClipboard
import io.reactivex.Observable

class LeaseOrderDetailFragment : CommonFragmentPresenter<LeaseOrderDetailDelegate,
        LeaseOrderDetailDelegate.Callback, Long, LeaseOrderDetail, LeaseOrderDetail>() {

    /**
     * Read lazily on first use, so the arguments must already hold the id when the presenter first
     * asks for it.
     */
    private val initialRequestIdDelegate by lazy { requireArgLong() }
    private val viewCallbackDelegate by lazy { LeaseOrderDetailDelegateCallback() }

    override fun getInitialRequestId(): Long = initialRequestIdDelegate

    override fun getApiObservable(param: Long): Observable<LeaseOrderDetail> = API.LOGIC.getLeaseOrderDetail(param)

    override fun getViewCallback(): LeaseOrderDetailDelegate.Callback = viewCallbackDelegate

    private inner class LeaseOrderDetailDelegateCallback : CommonDelegateCallbackImpl(), LeaseOrderDetailDelegate.Callback {

        override fun onContactStore() {
            getInitialData()?.storeInfo?.mobile?.let { DeviceUtil.callPhone(requireContext(), it) }
        }

        override fun onNavigationToStore() {
            getInitialData()?.storeInfo?.location?.let { Navigator.jumpToMapNavigationPage(requireActivity(), com.obrinor.eride.domain.model.MapPointImpl(it.latitude, it.longitude)) }
        }

        override fun onCopyOrderNo() {
            getInitialData()?.orderNo?.let {
                // The toast shows only when copyToClipboard reports success; a failed copy gives
                // no feedback.
                if (it.copyToClipboard(requireContext())) ToastUtil.showShortToast(R.string.copy_success)
            }
        }

        override fun onCheckDamageImage(index: Int) {
            getInitialData()?.damageDetail?.images?.let {
                // Range guard: with 3 images, an index of 3 or -1 is ignored rather than passed to
                // the photo preview.
                if (index in 0 until it.size) {
                    Navigator.jumpToPhotoPreviewPage(requireActivity(), it, index)
                }
            }
        }
    }
}
