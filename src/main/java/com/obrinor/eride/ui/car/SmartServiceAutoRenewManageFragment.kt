/*
 * Loads one car's auto-renew contract and lets the user cancel it. The car id is written into the
 * intent by setCarId, read lazily from the arguments and passed to getApiObservable. Data whose
 * isEmpty() returns true counts as empty. Cancelling sends the loaded contract number through an
 * id proxy that shows progress. When it succeeds, the activity closes.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.AutoRenewInfo
import io.reactivex.Observable

class SmartServiceAutoRenewManageFragment : CommonFragmentPresenter<SmartServiceAutoRenewManageDelegate, SmartServiceAutoRenewManageDelegate.Callback, Long, AutoRenewInfo, AutoRenewInfo>() {

    /**
     * If the argument is absent, Bundle.getLong returns 0, and the request is then made with id 0.
     */
    override val initialRequestId: Long by lazy { requireArguments().getLong(KEY_CAR_ID) }

    override val viewCallback: SmartServiceAutoRenewManageDelegate.Callback by lazy { SmartServiceAutoRenewManageDelegateCallback() }

    private val cancelAutoRenewProxy: IdDataProxy<String, Boolean> by lazy { ProxyFactory.createIdProxy<String, Boolean> { API.LOGIC.cancelAutoRenew(it) } }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The binding happens during proxy setup, so the success listener is in place before any
        // cancel request. It is tied to viewLifecycleOwner.
        cancelAutoRenewProxy.bind(viewLifecycleOwner).progress(context)
                .onSuccess { _, _ ->
                    finishActivity()
                }
    }

    override fun checkDataIsEmpty(data: AutoRenewInfo): Boolean {
        return data.isEmpty
    }

    override fun getApiObservable(id: Long): Observable<AutoRenewInfo> {
        return API.LOGIC.getAutoRenewInfoById(id)
    }

    private inner class SmartServiceAutoRenewManageDelegateCallback : CommonDelegateCallbackImpl(), SmartServiceAutoRenewManageDelegate.Callback {
        override fun onCancelRenew() {
            // Before the contract has loaded, initialData is null and the tap does nothing.
            initialData?.also { cancelAutoRenewProxy.request(it.contractNo) }
        }
    }

    companion object {
        private const val KEY_CAR_ID = "key_car_id"
        fun setCarId(intent: Intent, carId: Long) {
            intent.putExtra(KEY_CAR_ID, carId)
        }
    }
}
