/*
 * Shows the steps for pairing with a car over Bluetooth. setInitialData puts the target's
 * Bluetooth name into the first-step tip, animates a countdown bar over the time left, and spreads
 * the password across six single-character boxes. The start button, wired in bindView, hands
 * control back to the host through Callback.onStartConnectToBluetooth.
 */
package com.obrinor.eride.ui.car

import android.animation.ObjectAnimator
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ConnectToBluetoothTarget
import androidx.viewbinding.ViewBinding

class ConnectToBluetoothTipDelegate :
    CommonViewDelegate<ConnectToBluetoothTipDelegate.Callback, ViewBinding, ConnectToBluetoothTarget>() {

    override val rootLayoutId: Int = R.layout.fragment_connect_to_bluetooth_tip

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        bindClickEvent(containerView.findViewById<Button>(R.id.btnStartConnecting))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnStartConnecting -> viewCallback.onStartConnectToBluetooth()
        }
    }

    override fun setInitialData(data: ConnectToBluetoothTarget) {
        containerView.findViewById<TextView>(R.id.tvConnectToBluetoothStep1Tip).text =
            getString(R.string.connect_to_bluetooth_step1_tip, data.bluetoothName)
        // max is the whole overtime window, and the animation starts from the part already used.
        // With overtimeDuration 60000 and a residue of 20000, the bar runs from 40000 to 60000
        // over 20000 ms and is full when the time runs out. Each call to setInitialData starts a
        // new animator.
        containerView.findViewById<ProgressBar>(R.id.pbOvertime).apply {
            max = data.overtimeDuration
            ObjectAnimator.ofInt(
                this,
                "progress",
                data.overtimeDuration - data.getOvertimeResidue(),
                data.overtimeDuration
            ).setDuration(data.getOvertimeResidue().toLong()).start()
        }
        // 每个文本框显示密码中的一位
        var index = 0
        // Only six boxes exist, so a password longer than six characters shows just its first six.
        arrayOf(
            containerView.findViewById<TextView>(R.id.tv_0),
            containerView.findViewById<TextView>(R.id.tv_1),
            containerView.findViewById<TextView>(R.id.tv_2),
            containerView.findViewById<TextView>(R.id.tv_3),
            containerView.findViewById<TextView>(R.id.tv_4),
            containerView.findViewById<TextView>(R.id.tv_5)
        ).forEach {
            // index++ moves one character at a time: 0, 1 … 5. A missing or short password
            // leaves the remaining boxes empty.
            it.text = data.password?.getOrNull(index++)?.toString() ?: ""
        }

    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onStartConnectToBluetooth()
    }
}
