/*
 * Runs a one-shot search for the Bluetooth controller whose advertised serial equals sn, from
 * permission prompts through to delivering a BLEController. Construction starts the flow in init.
 * Below Android S it checks location services, then Bluetooth permissions, then whether Bluetooth
 * is on, and then it scans. Refusals end in onQuit. Scan results go to onGotDevice, and the
 * companion keeps at most one live instance.
 */
package com.obrinor.eride.core.ble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import com.kelin.logger.Logger
import com.kelin.okpermission.OkPermission
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.BluetoothStateHelper
import com.obrinor.eride.core.carmanager.channels.gatt.fram.toInt
import com.obrinor.eride.core.carmanager.channels.gatt.fram.toLong
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.StyleHelper

class GattDeviceScanner private constructor(private val sn: String, private val onQuit: () -> Unit, private var onDeviceFound: ((BLEController) -> Unit)?) {

    @delegate:SuppressLint("MissingPermission")
    private val scanner by lazy { BLEScanner.create(null) }

    /**
     * Held lazily as one lambda object so that the exact instance registered with
     * BluetoothStateHelper can later be unregistered in onGotDevice and stopScan; it starts
     * scanning once Bluetooth is switched on.
     */
    private val bluetoothStateChangedListener: (Boolean) -> Unit by lazy {
        { enable ->
            if (enable) {
                startBluetoothScan()
            }
        }
    }

    init {
        AppModule.watchStackTopActivityAndResumed(true) { activity ->
            if (scanner.isSupport) {
                // The GPS check runs only below Android S, and a non-empty check() result means a
                // permission is still missing. On S and above the flow goes straight to the
                // Bluetooth permission check.
                if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        Logger.system(TAG)?.d("检查GPS开关。")
                        OkPermission.with(activity).addDefaultPermissions("kelin.permission.GPS").check().isNotEmpty()
                    } else false) {
                    if (activity is MainActivity) {
                        StyleHelper.showConfirmDialog(
                            activity,
                            this.getString(R.string.open_location_services),
                            this.getString(R.string.open_location_services_content_for_ble_connect),
                            null,
                            this.getString(R.string.go_turn_on)
                        ) {
                            // Confirming asks for GPS again from whatever activity is on top and
                            // continues only if it is granted; declining ends the flow through
                            // onQuit.
                            if (it) {
                                OkPermission.with(AppModule.requireStackTopActivity()).addDefaultPermissions("kelin.permission.GPS").checkAndApply { enable: Boolean, _ ->
                                    if (enable) {
                                        checkBluetoothPermission()
                                    }
                                }
                            } else {
                                onQuit()
                            }
                        }
                        true
                    } else false
                } else {
                    checkBluetoothPermission()
                    true
                }
            } else {
                if (activity is MainActivity) {
                    StyleHelper.showConfirmDialog(
                        activity,
                        this.getString(R.string.warn),
                        this.getString(R.string.your_device_not_support_bluetooth),
                        null,
                        this.getString(R.string.i_know)
                    )
                    true
                } else false
            }
        }
    }

    private fun checkBluetoothPermission() {
        Logger.system(TAG)?.d("准备检测蓝牙权限。")
        // With no top activity, hasPermission falls back to false, so the flow waits for
        // MainActivity to request permissions.
        val hasPermission = AppModule.stackTopActivity(true)?.run {
            fixBluetoothPermission(OkPermission.with(this)).check().isEmpty()
        } ?: false
        Logger.system(TAG)?.d("蓝牙权限=${hasPermission}|蓝牙开关=${scanner.isEnabled}|topActivity=${AppModule.requireStackTopActivity().javaClass.simpleName}")
        if (hasPermission && scanner.isEnabled) {
            startBluetoothScan()
        } else {
            // If permissions are granted, only Bluetooth is off, so the user is asked to turn it
            // on; otherwise the permissions are requested first.
            AppModule.watchStackTopActivityAndResumed { activity ->
                if (activity is MainActivity) {
                    if (hasPermission) {
                        enableBluetooth(activity)
                    } else {
                        checkOrApplyBluetoothPermission(activity)
                    }
                    true
                } else false
            }
        }
    }

    private fun enableBluetooth(activity: Activity) {
        scanner.enableBluetooth(activity) {
            if (it) {
                startBluetoothScan()
            } else {
                // If the user declines, scanning starts later, when Bluetooth is switched on by
                // other means, through the registered listener.
                BluetoothStateHelper.registerStateChangedListener(bluetoothStateChangedListener)
            }
        }
    }

    private fun checkOrApplyBluetoothPermission(activity: Activity) {
        Logger.system(TAG)?.d("开始检测蓝牙权限。")
        fixBluetoothPermission(OkPermission.with(activity)).check().also {
            if (it.isNotEmpty()) {
                AppModule.watchStackTopActivity { activity2 ->
                    if (activity2 is MainActivity) {
                        // The rationale text depends on the API level because below S the request
                        // covers location; its confirm action resumes the pending request through
                        // renewable.
                        fixBluetoothPermission(OkPermission.with(AppModule.requireStackTopActivity(true))).setPermissionApplicationDialog { _, renewable ->
                            StyleHelper.showMissPermissionDialog(
                                AppModule.requireStackTopActivity(),
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    this.getString(R.string.use_bluetooth_tip)
                                } else {
                                    this.getString(R.string.use_bluetooth_and_location_tip)
                                },
                                renewable::continueWorking
                            )
                        }.checkAndApply { success: Boolean, _ ->
                            if (success) {
                                if (!scanner.isEnabled) {
                                    enableBluetooth(AppModule.requireStackTopActivity())
                                } else {
                                    startBluetoothScan()
                                }
                            } else {
                                scanner.stopScan()
                                onQuit()
                            }
                        }
                        true
                    } else false
                }
            } else {
                if (!scanner.isEnabled) {
                    enableBluetooth(AppModule.requireStackTopActivity())
                } else {
                    startBluetoothScan()
                }
            }
        }
    }

    /**
     * From Android S, Bluetooth scanning and connecting have their own runtime permissions; below
     * S, BLE scanning needs location permission instead.
     */
    private fun fixBluetoothPermission(permission: OkPermission) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permission.addDefaultPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        permission.addDefaultPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun startBluetoothScan() {
        if (scanner.startScan { if (onGotDevice(it)) scanner.stopScan() }) {
            Logger.system(TAG)?.d("开始扫描目标蓝牙中控。")
        } else {
            Logger.system(TAG)?.e("开始扫描目标蓝牙中控--失败。")
        }
    }

    companion object {
        private const val TAG = "GattDeviceScanner"

        private var instance: GattDeviceScanner? = null

        /**
         * Construction alone starts the permission and scan flow, so this is the only entry point;
         * any instance held here is stopped and replaced by the new instance.
         */
        fun scan(sn: String, onQuit: () -> Unit, onGotDevice: (BLEController) -> Unit) {
            stopScan()
            instance = GattDeviceScanner(sn, onQuit, onGotDevice)
        }

        fun stopScan() {
            instance?.run {
                // Clearing the callback first means that a device matched after this point is not
                // delivered.
                onDeviceFound = null
                scanner.stopScan()
            }
            // The listener is unregistered too, so turning Bluetooth on later cannot restart
            // scanning.
            instance?.run { BluetoothStateHelper.unregisterStateChangedListener(bluetoothStateChangedListener) }
            instance = null
        }
    }

    /**
     * 广播数据至少21字节, 第2~3字节为"PD"标识, 第12~19字节为设备SN, 第11字节为控制器类型.
     */
    internal fun onGotDevice(device: BLEDevice): Boolean {
        Logger.system(TAG)?.d("扫描到设备：${device.name}|${device.address}|${device.customData?.joinToString("") { it.toHex() }}")
        // Data that is null or shorter than 21 bytes becomes null, so parsing is skipped and false
        // is returned; for example, a 20-byte payload never matches.
        device.customData
            .run { if (this?.size ?: 0 < 21) null else this }
            .let {
                // copyOfRange excludes its end index, so (2, 4) takes two bytes, which are decoded
                // with the platform default charset and compared ignoring case.
                if (it != null && String(it.copyOfRange(2, 4)).equals("PD", true)) {
                    // The eight bytes from index 12 form a number whose decimal string must equal
                    // sn exactly, so an sn with leading zeros can never match.
                    if (sn == it.copyOfRange(12, 20).toLong().toString()) {
                        val type = it.copyOfRange(11, 12).toInt()
                        // The listener and instance are cleared before the callback, so a callback
                        // that calls scan again starts a fresh instance; returning true reports
                        // the match to the scanner.
                        BluetoothStateHelper.unregisterStateChangedListener(bluetoothStateChangedListener)
                        instance = null
                        onDeviceFound?.invoke(BLEController(type, sn, device))
                        return true
                    }
                }
            }
        return false
    }

}
