/*
 * Shows the current and target versions, the upgrade notes and any scheduled upgrade time, and
 * sets up two buttons. bindView registers both buttons, and onViewClick forwards them to onUpgrade
 * and onOperation. btnStroke has two roles, chosen in setInitialData: it cancels a scheduled
 * upgrade, or it sets an upgrade time. The presenter has to tell from the same data which one was
 * clicked.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.formatDate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.toNoNull

import java.util.Calendar
import androidx.viewbinding.ViewBinding

/**
 * 智能升级
 */
class SmartUpgradeDelegate : CommonViewDelegate<SmartUpgradeDelegate.Callback, ViewBinding, SmartVersionInfo>() {

    override fun getRootLayoutId() = R.layout.fragment_smart_upgrade

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Only these two views are registered, so onViewClick sees no other ids.
        val views = arrayOf<View>(
                containerView.findViewById<Button>(R.id.btnConfirm),
                containerView.findViewById<Button>(R.id.btnStroke))
        bindClickEvent(*views)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnConfirm -> viewCallback.onUpgrade()
            // One callback serves both stroke roles, cancel and set time.
            R.id.btnStroke -> viewCallback.onOperation()
        }
    }

    override fun setInitialData(data: SmartVersionInfo) {
        containerView.findViewById<TextView>(R.id.tvCurrentVersion).text =
                getString(R.string.current_version_s, data.currentVersion.emptyToPlaceholder())
        containerView.findViewById<TextView>(R.id.tvTargetVersion).text =
                getString(R.string.target_version, data.targetVersion.emptyToPlaceholder())
        containerView.findViewById<TextView>(R.id.tvUpgradeDesc).text =
                if (data.haveNewVersion) data.upgradeContent else null
        // A null timeUpgradeAt clears the text.
        containerView.findViewById<TextView>(R.id.tvTimeUpgradeAt).text = data.timeUpgradeAt?.let {

            val calendarNow = Calendar.getInstance()
            val calendarTimeUpgradeAt = Calendar.getInstance()
            calendarTimeUpgradeAt.run { timeInMillis = it }

            // Compares only the day of year. For example, day 120 against day 120 gives "today",
            // while any other day, even several days away, gives "tomorrow"; the year is not
            // compared.
            if (calendarTimeUpgradeAt.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR)) {
                getString(R.string.today_upgrade_time, it.formatDate("HH:mm").toNoNull())
            } else {
                getString(R.string.tomorrow_upgrade_time, it.formatDate("HH:mm").toNoNull())
            }
        }
        // This branch needs nowUpdate to be exactly false, so null goes to the else branch. A
        // pending scheduled upgrade hides confirm and turns the stroke button into cancel.
        if (data.nowUpdate == false && data.haveNewVersion && data.timeUpgradeAt != null) {
            containerView.findViewById<Button>(R.id.btnConfirm).visibility = View.GONE
            containerView.findViewById<Button>(R.id.btnStroke).run {
                text = getString(R.string.cancel_upgrade)
                isEnabled = true
            }
        } else {
            containerView.findViewById<Button>(R.id.btnConfirm).run {
                // Confirm is enabled only when a new version exists and no upgrade is running.
                isEnabled = data.haveNewVersion && !data.hasUpgrading
                visibility = View.VISIBLE
            }
            containerView.findViewById<Button>(R.id.btnStroke).run {
                // The stroke button appears only when timed upgrades are supported, with the same
                // enable rule as confirm.
                if (data.supportTimeUpgrade) {
                    visibility = View.VISIBLE
                    text = getString(R.string.set_upgrade_time)
                    isEnabled = data.haveNewVersion && !data.hasUpgrading
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onUpgrade()
        fun onOperation()
    }
}
