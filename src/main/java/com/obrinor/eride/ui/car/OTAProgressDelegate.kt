/*
 * Renders the OTA progress screen: a looping upgrade icon, a progress bar with a percent label
 * that slides along it, and a status line. The presenter shows or hides the progress group and
 * pushes progress values and state changes into it.
 */
package com.obrinor.eride.ui.car

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentOTAProgressBinding
import com.obrinor.eride.domain.model.OtaState
import androidx.constraintlayout.widget.ConstraintLayout

class OTAProgressDelegate : BaseViewDelegate<OTAProgressDelegate.Callback, FragmentOTAProgressBinding>() {

    interface Callback : BaseViewDelegateCallback

    override fun bindView(presenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(presenter, savedInstanceState)
        (vb.ivUpgradingIcon.drawable as? AnimationDrawable)?.start()
    }

    internal fun setProgressEnable(isEnable: Boolean) {
        vb.gProgress setVisibleOrGone isEnable
    }

    internal fun onProgress(progress: Double) {
        vb.run {
            // The code treats progress as a percentage. For 42.5 the bar gets 4250, the label
            // reads 42 followed by the percent text, and the label's horizontal bias becomes
            // 0.425, so it sits at that fraction of the available width.
            pbOtaProgress.progress = (progress * 100).toInt()
            tvPercent.run {
                text = "${progress.toInt()}${getString(R.string.percent)}"
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { horizontalBias = (progress / 100).toFloat() }
            }
        }
    }

    internal fun onStateChanged(state: OtaState) {
        vb.tvUpgradingStatus.text = state.getUpgradeStatusText()
    }

    /**
     * States without their own text, including Success, map to an empty string.
     */
    private fun OtaState.getUpgradeStatusText(): CharSequence = when (this) {
        OtaState.Verifying -> getString(R.string.smart_upgrading_status_tip, getString(R.string.verifying))
        OtaState.Downloading -> getString(R.string.smart_upgrading_status_tip, getString(R.string.downloading))
        OtaState.DownloadSuccess -> getString(R.string.smart_upgrading_status_tip, getString(R.string.download_success))
        OtaState.Upgrading -> getString(R.string.smart_upgrading_status_tip, getString(R.string.upgrading))
        OtaState.Rebooting -> getString(R.string.s_please_wait, getString(R.string.device_rebooting))
        else -> ""
    }
}
