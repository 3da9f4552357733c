/*
 * Tracks a running OTA upgrade by registering progress and state listeners on CarManager, tied to
 * the view lifecycle, and forwarding their values to the delegate. When a state arrives that is no
 * longer upgrading, it opens the result page and finishes its own activity. Whether progress can
 * be shown also decides whether back presses are guarded.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.util.StyleHelper

class OTAProgressFragment : BaseFragmentPresenter<OTAProgressDelegate, OTAProgressDelegate.Callback>() {

    override val viewCallback: OTAProgressDelegate.Callback by lazy { OTAProgressDelegateCallback() }
    private var progressEnable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CarManager.instance.run {
            viewDelegate?.also { delegate ->
                progressEnable = registerOtaProgressListener(viewLifecycleOwner, delegate::onProgress)
                delegate.setProgressEnable(progressEnable)
                registerOtaStateChangedListener(viewLifecycleOwner) { otaProgressState ->
                    if (!otaProgressState.hasUpgrading) {
                        val activity = requireActivity()
                        Navigator.jumpToOTAResultPage(activity, activity.title, otaProgressState)
                        finishActivity()
                    } else {
                        viewDelegate?.onStateChanged(otaProgressState.state)
                    }
                }
            }
        }
    }

    override fun onInterceptBackPressed(): Boolean {
        // While progress is shown, back is always consumed, and the activity closes only when the
        // dialog reports false.
        return if (!progressEnable) super.onInterceptBackPressed() else {
            StyleHelper.showConfirmDialog(requireActivity(), getString(R.string.warn), getString(R.string.upgrading_can_not_quit_tip), getString(R.string.quit), getString(R.string.cancel)) {
                if (!it) {
                    finishActivity()
                }
            }
            true
        }
    }

    private inner class OTAProgressDelegateCallback : OTAProgressDelegate.Callback {

        override fun finish() {
            super.finish()
        }
    }
}
