/*
 * Builds the list of nearby Bluetooth keys a user can add to a vehicle, and turns a tapped entry
 * into an add-key request. On older Android versions, setup first makes sure location services are
 * on, then asks for the version-appropriate permissions, then checks Bluetooth support and whether
 * it is on, and then starts scanning. Scan results pass through two hash sets before they reach
 * the list: one holds the addresses the caller already owns and every address seen since, the
 * other holds device ids. The request proxy sends the tapped device's data. On success it returns
 * the created key, in a key list, as the activity result, and on failure it resets that row.
 */
package com.obrinor.eride.ui.car

import android.Manifest
import android.bluetooth.le.ScanFilter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.kelin.okpermission.OkActivityResult
import com.kelin.okpermission.OkPermission
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.presenter.NormalItemListFragment
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.BluetoothStateHelper
import com.obrinor.eride.core.ble.BLEDevice
import com.obrinor.eride.core.ble.BLEScanner
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.MyKeysData
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.model.BLEDeviceWrapper
import com.obrinor.eride.ui.car.cell.AvailableBLEKeysCell
import com.obrinor.eride.util.DocHelper
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.StatusButton

class AddBLEKeysFragment : NormalItemListFragment<AddBLEKeysDelegate, AddBLEKeysDelegate.Callback, AvailableBLEKeysCell>() {

    companion object {
        /**
         * Intent extra key for the addresses of keys that are already bound, which are excluded
         * from the scan list.
         */
        private const val KEY_KEY_ADDRESSES = "key_key_addresses"

        fun setInitData(intent: Intent, keyAddresses: Array<String>) {
            intent.putExtra(KEY_KEY_ADDRESSES, keyAddresses)
        }

        /**
         * As above, for the car with [imei], to which the keys are added.
         */
        fun setInitData(intent: Intent, imei: String, keyAddresses: Array<String>) {
            intent.setArgString(imei)
            setInitData(intent, keyAddresses)
        }
    }
    /**
     * Reacts only to Bluetooth turning on, by restarting the permission and scan flow. It is
     * registered only after the user declines to enable Bluetooth, and is removed once enabling
     * succeeds or the fragment is destroyed.
     */
    private val bluetoothStateChangedListener: (Boolean) -> Unit by lazy { {
        if (it) checkBluetoothPermission()
    } }
    /**
     * Read from the fragment arguments under the key that setInitData writes. When it is null, no
     * address is pre-filtered.
     */
    private val initKeyAddresses: Array<String>? by lazy { requireArguments().getStringArray(KEY_KEY_ADDRESSES) }
    /**
     * Starts with the known addresses and grows with every real address the scan reports, so each
     * physical device is listed at most once and owned keys never appear.
     */
    private val bluetoothFilter: HashSet<String> by lazy { HashSet() }
    /**
     * Deduplicates by device id on top of the address filter, and is cleared on refresh.
     */
    private val distinctFilter: HashSet<String> by lazy { HashSet() }
    private val bleScanner: BLEScanner by lazy { BLEScanner.create(this) }
    private val docHelper: DocHelper by lazy { DocHelper(requireActivity(), viewLifecycleOwner) }
    /**
     * Requests are tagged with an AddBLEKeysReq that carries the list position, so the failure
     * handler can find the row to reset.
     */
    private val matchesProxy : IdDataProxy<AddBLEKeysReq, MyKeyItem> by lazy {
        ProxyFactory.createIdProxy { CarManager.instance.addBLEKey(it) }
    }
    /**
     * Set when the list is refreshed while an add request may be pending, so its stored position
     * is no longer used.
     */
    private var listRefreshedSinceRequest = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_connect_helper, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_connect_helper) {
            docHelper.showDoc(AgreementType.CONNECT_HELPER)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBluetoothFilter()
        hideToolbarLine()
    }

    override fun onDestroy() {
        super.onDestroy()
        BluetoothStateHelper.unregisterStateChangedListener(bluetoothStateChangedListener)
    }

    private fun initBluetoothFilter() {
        // Clearing before re-adding lets devices listed before a refresh show up again, while the
        // owned-key addresses stay excluded.
        bluetoothFilter.clear()
        initKeyAddresses?.let { bluetoothFilter.addAll(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so results arriving after the view is gone are not
        // delivered to it.
        matchesProxy.bind(viewLifecycleOwner)
            .offLineEnable()
            .onSuccess { _, data ->
                OkActivityResult.setResultData(requireActivity(), MyKeysData(listOf(data), SysTimer.currentTimeMillis()))
            }
            .onFailed { id, exception ->
                if (!listRefreshedSinceRequest) viewDelegate?.onAddKeyFailed(id.position)
                ToastUtil.showShortToast(exception.displayMessage)
            }
    }

    override fun onViewDelegateBound(vd: AddBLEKeysDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // API 31 is Android 12. A non-empty result from check() means the listed permission is not
        // yet held.
        if (Build.VERSION.SDK_INT < 31) {
            if (OkPermission.with(this).addDefaultPermissions("kelin.permission.GPS").check().isNotEmpty()) {
                //Android 12 以下，若定位服务没有开启，需要先提示用户打开定位服务，否则扫描不到蓝牙设备。
                StyleHelper.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.open_location_services),
                    getString(R.string.open_location_services_content_for_ble_scan),
                    null,
                    getString(R.string.go_turn_on),
                ) { ok ->
                    if (ok) {
                        OkPermission.with(this).addDefaultPermissions("kelin.permission.GPS")
                            .checkAndApply { granted, _ ->
                                if (granted) checkBluetoothPermission()
                            }
                    } else finishActivity()
                }
                // Stops here so the Bluetooth permission check runs only after the dialog outcome,
                // and only if it was granted.
                return
            }
        }
        checkBluetoothPermission()
    }

    override val viewCallback: AddBLEKeysDelegate.Callback by lazy { AddBLEKeysDelegateCallback() }

    private inner class AddBLEKeysDelegateCallback : NormalItemListDelegateCallbackImpl(), AddBLEKeysDelegate.Callback {

        override fun onGetBluetoothPermission() {
            // Reached from the retry view shown when Bluetooth is off. If the user declines, the
            // state listener waits for Bluetooth to be turned on elsewhere.
            bleScanner.enableBluetooth(requireActivity()) {
                if (it) {
                    BluetoothStateHelper.unregisterStateChangedListener(bluetoothStateChangedListener)
                    checkBluetoothPermission()
                } else {
                    BluetoothStateHelper.registerStateChangedListener(bluetoothStateChangedListener)
                }
            }
        }

        override fun onRefresh() {
            listRefreshedSinceRequest = true
            initBluetoothFilter()
            //清空去重集合，保证刷新后扫描到的设备能重新加入列表。
            distinctFilter.clear()
        }

    }

    /**
     * Android 12 and above needs scan and connect permissions, and older versions need location
     * permissions. Denial shows a dialog that can resume the request, and a final refusal closes
     * the screen.
     */
    private fun checkBluetoothPermission() {
        OkPermission.with(this).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //Android 12+，需要蓝牙扫描与连接权限。
                addDefaultPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                //Android 12 以下，需要定位权限。
                addDefaultPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }.setPermissionApplicationDialog { _, renewable ->
            StyleHelper.showMissPermissionDialog(AppModule.requireStackTopActivity(), "添加蓝牙钥匙") {
                renewable.continueWorking(it)
            }
        }.checkAndApply { granted, _ ->
            if (granted) onBluetoothStart() else finishActivity()
        }
    }

    /**
     * Goes to one of three outcomes: unsupported closes the screen after a warning, disabled shows
     * the retry view, and enabled starts scanning.
     */
    private fun onBluetoothStart() {
        if (!bleScanner.isSupport) {
            //若本机不支持蓝牙功能的处理
            StyleHelper.showConfirmDialogOnSure(
                requireActivity(),
                getString(R.string.warn),
                getString(R.string.this_phone_not_support_bluetooth),
                null
            ) {
                finishActivity()
            }
        } else if (!bleScanner.isEnabled) {
            //若本机支持蓝牙功能，但是蓝牙功能未打开的处理
            viewDelegate?.showRetryView(R.string.bluetooth_disable_tip, R.drawable.ic_bluetooth_disable, R.string.start_bluetooth)
        } else {
            // No scan filter is passed, so every device is filtered in onGotDevices. The list view
            // is shown only when startScan reports it started.
            if (bleScanner.startScan(::onGotDevices))
                viewDelegate?.showDataView()
        }
    }

    private fun onGotDevices(device: BLEDevice) : Boolean {
        // Because of short-circuiting, a new address is recorded even when its id is a duplicate.
        // For example, with initKeyAddresses ["A"], a device whose realAddress is "A" is never
        // added.
        if (bluetoothFilter.add(device.realAddress) && distinctFilter.add(device.id)) {
            viewDelegate?.addItem(AvailableBLEKeysCell(BLEDeviceWrapper(device)))
        }
        return false
    }

    override fun onInterceptListItemChildClick(position: Int, v: View, item: AvailableBLEKeysCell): Boolean {
        // Only one add request can run at a time, and taps during a running request are ignored.
        // Returning true consumes every child click either way.
        if (matchesProxy.isNotWorking()) {
            val wraper = item.item
            listRefreshedSinceRequest = false
            // The request uses device.address, while filtering uses realAddress.
            matchesProxy.request(AddBLEKeysReq(position, requireArgString(), wraper.device.address, wraper.device.type.code, wraper.device.name))
            (v as? StatusButton)?.setLoading()
        }
        return true
    }

}
