/*
 * Shows the result of an over-the-air upgrade and lets the user start it again. The progress state
 * is written into the launching intent by setInitData and read back in onViewDelegateBound, which
 * passes it to the delegate. A missing or wrongly typed value throws instead. A retry tap asks the
 * car manager to start an upgrade. Only if that succeeds does it open the progress page and close
 * this screen.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.carmanager.ota.OtaManager
import com.obrinor.eride.domain.model.OtaProgressState

class OTAResultFragment : BaseFragmentPresenter<OTAResultDelegate, OTAResultDelegate.Callback>() {

    override val viewCallback: OTAResultDelegate.Callback by lazy { OTAResultDelegateCallback() }

    override fun onViewDelegateBound(vd: OTAResultDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        val arguments = requireArguments()
        // Android 13 adds the typed getSerializable. Older versions use the untyped overload with
        // a safe cast, so a value of another type becomes null and reaches the throw below.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(KEY_OTA_RESULT, OtaProgressState::class.java)
        } else {
            arguments.getSerializable(KEY_OTA_RESULT) as? OtaProgressState
        } ?: throw NullPointerException("The name of $KEY_OTA_RESULT must not be null!")
        vd.setInitialData(state)
    }

    private inner class OTAResultDelegateCallback : OTAResultDelegate.Callback {
        override fun onReOta() {
            // The cast assumes the singleton returned by CarManager is also an OtaManager.
            ProxyFactory
                    .createProxy { (CarManager.getInstance() as OtaManager).requestUpgrade() }
                    .onSuccess {
                        // The activity is captured before finishActivity, so the progress page
                        // receives the current title before this screen closes.
                        val activity = requireActivity()
                        Navigator.jumpToOTAProgressPage(activity, activity.title)
                        finishActivity()
                    }
                    .request()
        }
    }

    companion object {
        private const val KEY_OTA_RESULT = "key_ota_result"
        /**
         * The host intent must carry this extra, or onViewDelegateBound throws when the view
         * binds.
         */
        fun setInitData(intent: Intent, state: OtaProgressState) {
            intent.putExtra(KEY_OTA_RESULT, state)
        }
    }

}
