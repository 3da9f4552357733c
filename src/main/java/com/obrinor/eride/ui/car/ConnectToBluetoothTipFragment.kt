/*
 * Hosts the Bluetooth pairing tip for one car, identified by an IMEI taken from the fragment
 * arguments. The base presenter loads a ConnectToBluetoothTarget through getApiObservable. Each
 * successful load schedules another load for when the target's overtime residue has passed, so the
 * shown password and countdown are renewed as they expire. On every real resume it also asks
 * whether a key was added for this IMEI and the stored timestamp, and it sets the returned keys as
 * the activity result if there are any.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ConnectToBluetoothTarget
import com.obrinor.eride.domain.model.MyKeysData
import com.obrinor.eride.util.copy
import io.reactivex.Observable

/**
 * 连接车辆蓝牙的提示页面
 **/
class ConnectToBluetoothTipFragment :
    CommonFragmentPresenter<ConnectToBluetoothTipDelegate, ConnectToBluetoothTipDelegate.Callback, String, ConnectToBluetoothTarget, ConnectToBluetoothTarget>() {

    companion object {
        private const val KEY_CAR_IMEI = "key_car_imei"
        private const val KEY_TIMESTAMP = "key_timestamp"

        /**
         * Uses the same keys as createInstance, but writes them to an Intent instead of a Bundle.
         */
        fun setInitData(intent: Intent, imei: String, timestamp: Long) {
            intent.putExtra(KEY_CAR_IMEI, imei)
            intent.putExtra(KEY_TIMESTAMP, timestamp)
        }

        fun createInstance(imei: String, timestamp: Long): ConnectToBluetoothTipFragment {
            return ConnectToBluetoothTipFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEY_CAR_IMEI, imei)
                    putLong(KEY_TIMESTAMP, timestamp)
                }
            }
        }
    }

    /**
     * If the argument is missing, getLong returns 0.
     */
    private val timestamp by lazy { requireArguments().getLong(KEY_TIMESTAMP) }

    /**
     * Created lazily on the first resume and bound to viewLifecycleOwner, so it must first be
     * accessed only after the view exists. A response with an empty key list leaves the activity
     * result untouched.
     */
    private val queryAddKeySuccessfulProxy by lazy<IdDataProxy<Long, MyKeysData>> {
        ProxyFactory.createIdProxy<Long, MyKeysData> {
            API.LOGIC.queryAddKeySuccessful(initialRequestId, it)
        }.bind(viewLifecycleOwner).setNotToast().onSuccess { _, data ->
            if (data.myKeys.isNotEmpty()) {
                OkActivityResult.setResultData(requireActivity(), data)
            }
        }
    }

    /**
     * The IMEI is required. A fragment built without it throws NullPointerException the first time
     * the IMEI is read.
     */
    override val initialRequestId: String by lazy {
        requireArguments().getString(KEY_CAR_IMEI) ?: throw NullPointerException("Them imei nust not be null!")
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel the pending refresh.
     */
    private val refreshRunnable by lazy {
        Runnable {
            refreshData()
        }
    }

    /**
     * Posts to the main looper, so refreshData runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override val viewCallback: ConnectToBluetoothTipDelegate.Callback
            by lazy { ConnectToBluetoothTipDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onRealResume() {
        super.onRealResume()
        queryAddKeySuccessfulProxy.request(timestamp)
    }

    override fun getApiObservable(id: String): Observable<ConnectToBluetoothTarget> {
        return API.LOGIC.getConnectToBluetoothTarget(id)
    }

    /**
     * Any pending refresh is removed first, so at most one is queued. A residue above 1000 ms
     * waits that long before reloading. At 1000 ms or less the reload happens at once; for
     * example, with 800 ms left the data reloads now instead of being posted.
     */
    override fun onInterceptLoadSuccess(
        id: String,
    act: ActionParameter,
    d: ConnectToBluetoothTarget
    ): Boolean {
        handler.removeCallbacks(refreshRunnable)
        if (d.getOvertimeResidue() > 1000) {
            handler.postDelayed(refreshRunnable, d.getOvertimeResidue().toLong())
        } else {
            refreshData()
        }
        return super.onInterceptLoadSuccess(id, act, d)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the queued refresh so it does not fire after the view is destroyed.
        handler.removeCallbacks(refreshRunnable)
    }

    private inner class ConnectToBluetoothTipDelegateCallback :
        CommonDelegateCallbackImpl(), ConnectToBluetoothTipDelegate.Callback {
        override fun onStartConnectToBluetooth() {
            // The password is copied only when data has loaded and has a password. The settings
            // page opens in either case.
            initialData?.apply {
                password?.let {
                    it.copy(this@ConnectToBluetoothTipFragment.requireContext())
                }
            }
            Navigator.jumpToSystemBluetoothSettingPage(requireContext())
        }
    }
}
