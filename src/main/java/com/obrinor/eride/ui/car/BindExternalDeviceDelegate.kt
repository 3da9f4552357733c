/*
 * Shows an animated "checking" line while the host keeps polling for an external device, then
 * switches the layout to either the found device's details or a failure image with a message. A
 * main-looper handler re-posts one runnable every 500 ms to cycle the trailing dots. Every path
 * that leaves the checking state clears that handler, and so does unbinding the view. Data arrives
 * through setInitialData: empty data asks the callback for a refresh one second later, so polling
 * repeats until a device or an error arrives. The bind button forwards to the callback.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentBindExternalDeviceBinding
import com.obrinor.eride.domain.model.ExternalDeviceInfo
import com.obrinor.eride.util.netWork

class BindExternalDeviceDelegate :
        CommonViewDelegate<BindExternalDeviceDelegate.Callback, FragmentBindExternalDeviceBinding, ExternalDeviceInfo>() {

    /**
     * Trailing dots appended to the checking text. Starting at three means the first tick clears
     * it, so the text cycles through "", ".", "..", "..." and repeats.
     */
    private var animPoints = StringBuffer("...")

    private val checkHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Re-posts itself every 500 ms until the handler's callbacks are removed, so the animation
     * runs for as long as checking lasts.
     */
    private val autoCheckRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (animPoints.length >= 3) {
                    animPoints.delete(0, animPoints.length)
                } else {
                    animPoints.append(".")
                }
                updateCheckingText()
                checkHandler.postDelayed(this, 500L)
            }
        }
    }

    override val pageStateFlags: Int = 0

    override fun presentView(
            viewPresenter: ViewPresenter<Callback>,
            savedInstanceState: Bundle?
    ) {
        super.presentView(viewPresenter, savedInstanceState)
        // The first tick is delayed, so the initial "..." shows for half a second before the cycle
        // restarts from empty.
        checkHandler.postDelayed(autoCheckRunnable, 500L)
        updateCheckingText()
        bindClickEvent(vb.btnOperation)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnOperation) {
            viewCallback.onBindExternalDevice()
        }
    }

    override fun unbindView() {
        super.unbindView()
        // Remove any remaining checking callbacks
        checkHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Update checking text with animation
     */
    private fun updateCheckingText() {
        vb.tvChecking.text = getString(R.string.ongoing_monitoring) + animPoints
    }

    override fun setInitialData(data: ExternalDeviceInfo) {
        // Empty data means no device yet: the animation keeps running and a refresh is requested
        // after one second, which reloads data and calls this method again.
        if (data.isEmpty) {
            postDelayed(1000) {
                viewCallback.onRefresh()
            }
        } else {
            // Stop checking animation
            checkHandler.removeCallbacksAndMessages(null)

            // Show device found status
            vb.tvChecking.text = getString(R.string.external_device_found)

            // Show device info and hide error elements
            with(vb) {
                clDeviceInfo.visibility = View.VISIBLE
                ivImage.visibility = View.GONE
                tvFailedTip.visibility = View.GONE
                btnOperation.visibility = View.VISIBLE

                // Load device image and populate data
                ivDeviceIcon.netWork(data.imageUrl, R.drawable.ic_external_device_default)

                tvDeviceName.text = data.name
                tvDeviceSN.text = data.imei
            }
        }
    }

    /**
     * Called when checking fails
     */
    fun onCheckFailed(message: String) {
        // Also stops the dot cycle at the end, so the next tick cannot overwrite the failure text.
        vb.clDeviceInfo.visibility = View.GONE
        vb.tvChecking.text = getString(R.string.check_external_device_failed)
        // Show error image and message
        vb.ivImage.visibility = View.VISIBLE
        vb.ivImage.setImageResource(R.drawable.img_bind_external_device_error)
        vb.tvFailedTip.visibility = View.VISIBLE
        vb.tvFailedTip.text = message
        // Stop checking animation
        checkHandler.removeCallbacksAndMessages(null)
    }

    /**
     * View callback interface for external device binding operations
     */
    interface Callback : CommonViewDelegateCallback {
        /**
         * Called when user wants to bind the external device
         */
        fun onBindExternalDevice()
    }
}
