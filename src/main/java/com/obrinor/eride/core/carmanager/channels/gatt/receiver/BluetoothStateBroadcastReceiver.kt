/*
 * Tracks whether the Bluetooth adapter is on. It reads the adapter state once at construction,
 * then updates the flag from adapter state-change broadcasts and notifies the callback. Only the
 * ON and TURNING_OFF transitions change the flag and fire the callback; OFF and TURNING_ON are
 * only logged.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.kelin.logger.Logger
import com.obrinor.eride.core.AppModule

/**
 * Desc: 蓝牙状态广播监听，记录蓝牙打开状态
 */
class BluetoothStateBroadcastReceiver(
    private val onBluetoothEnableCallback: (Boolean) -> Unit
) : BroadcastReceiver() {
    companion object {
        private const val TAG = "GattBluetoothStateBroadcast"
    }

    /**
     * Public to read but changed only by this receiver.
     */
    var isBluetoothEnable: Boolean = false
        private set

    init {
        // Seeds the flag so it is right before the first broadcast arrives; a missing
        // BluetoothManager or adapter yields false.
        isBluetoothEnable = ContextCompat.getSystemService(AppModule.context, BluetoothManager::class.java)
            ?.adapter?.isEnabled ?: false
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // The default 0 matches none of the adapter states handled here, so an intent without
            // the extra falls into the empty else.
            when (intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                0
            )) {
                BluetoothAdapter.STATE_OFF -> Logger.system(TAG)?.d("蓝牙已关闭！")
                BluetoothAdapter.STATE_TURNING_ON -> Logger.system(TAG)?.d("蓝牙正在打开！")
                BluetoothAdapter.STATE_ON -> {
                    isBluetoothEnable = true
                    onBluetoothEnableCallback.invoke(true)
                    Logger.system(TAG)?.d("蓝牙已打开！")
                }

                // The flag drops at TURNING_OFF rather than waiting for OFF, so listeners see
                // Bluetooth as disabled as soon as shutdown begins.
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    isBluetoothEnable = false
                    onBluetoothEnableCallback.invoke(false)
                    Logger.system(TAG)?.d("蓝牙正在关闭！")
                }

                else -> {}
            }
        }
    }
}
