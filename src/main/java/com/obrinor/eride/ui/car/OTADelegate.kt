/*
 * Drives the OTA screen: it shows the smart version row, shows the reboot row only when the
 * current car supports rebooting, and shows an auto-upgrade switch only when the version info
 * carries that flag. Clicks and switch toggles are forwarded to the Callback, which the host
 * screen implements. setInitialData fills the rows from a SmartVersionInfo and is also called when
 * version info is loaded. onSwitchControllerAutoUpgradeStatus sets the switch without echoing the
 * change back to the callback.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.toRichText
import androidx.viewbinding.ViewBinding

class OTADelegate : CommonViewDelegate<OTADelegate.Callback, ViewBinding, SmartVersionInfo>() {

    override val rootLayoutId: Int = R.layout.fragment_ota

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // True when there is no current car, no operation list, or a list without REBOOT; in each
        // of those cases the reboot row and its divider are hidden.
        val unDisPlay = viewCallback.currentCar?.operationList?.contains(CarOperation.REBOOT) != true
        containerView.findViewById<FormView>(R.id.fvReboot).setVisibleOrGone(!unDisPlay)
        containerView.findViewById<View>(R.id.vPartingLine).setVisibleOrGone(!unDisPlay)
        bindClickEvent(containerView.findViewById<FormView>(R.id.fvSmartVersion),
                containerView.findViewById<FormView>(R.id.fvReboot))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvSmartVersion -> viewCallback.onGotoSmartUpgradePage()
            R.id.fvReboot -> viewCallback.onReboot()
        }
    }

    override fun setInitialData(data: SmartVersionInfo) {
        containerView.findViewById<FormView>(R.id.fvSmartVersion).apply {
            setName(data.label)
            // With a new version, a small red dot is appended to the current version as rich text,
            // e.g. "1.2 ●"; otherwise an empty version is shown as the placeholder.
            value =
                    if (data.haveNewVersion) "${data.currentVersion} ${"●".toRichText("#F60101", 10)}"
                    else data.currentVersion.emptyToPlaceholder()
        }

        // A null flag means no auto-upgrade setting is reported, so the switch row and its tip are
        // hidden rather than shown as off.
        if (data.isAutoUpgrade == null) {
            containerView.findViewById<LinearLayout>(R.id.llCarControllerAutoUpgrade).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tvCarControllerAutoUpgradeTip).visibility = View.GONE
        } else {
            containerView.findViewById<LinearLayout>(R.id.llCarControllerAutoUpgrade).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tvCarControllerAutoUpgradeTip).visibility = View.VISIBLE
            // Setting the switch goes through the method below so that the listener does not fire
            // for this programmatic change.
            onSwitchControllerAutoUpgradeStatus(data.isAutoUpgrade == true)
        }

    }

    internal fun onSwitchControllerAutoUpgradeStatus(open: Boolean) {
        val scCarControllerAutoUpgrade = containerView.findViewById<SwitchCompat>(R.id.scCarControllerAutoUpgrade)
        // Detach the listener while setting the state so the callback only fires on user changes
        scCarControllerAutoUpgrade.setOnCheckedChangeListener(null)
        scCarControllerAutoUpgrade.isChecked = open
        // The listener is reattached after the state is set, so later toggles by the user reach
        // the callback with the new checked value.
        scCarControllerAutoUpgrade.setOnCheckedChangeListener { _, isChecked ->
            viewCallback.onSwitchCarControllerAutoUpgradeStatus(isChecked)
        }
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        val currentCar: EBike?
        fun onGotoSmartUpgradePage()
        fun onReboot()
        fun onSwitchCarControllerAutoUpgradeStatus(autoUpgrade: Boolean)
    }
}
