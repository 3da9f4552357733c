/*
 * Base class for controlling a car over BLE GATT. Construction validates the car's identifiers and
 * starts a device scan. The first acceptable device found creates a single `GattFrameExchanger`
 * through the subclass factory, and that exchanger then carries all frames. Subclasses supply the
 * exchanger, frame handling, disconnect handling and per-channel settings. `destroy` stops the
 * scan and tears down the exchanger.
 */
package com.obrinor.eride.core.carmanager.channels

import com.kelin.logger.Logger
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.ble.GattDeviceScanner
import com.obrinor.eride.core.carmanager.CarMessageHandler
import com.obrinor.eride.core.carmanager.channels.gatt.GattFactories
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.GattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.model.BLEController
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.util.getString
import io.reactivex.ObservableEmitter

abstract class GattControllerChannel(car: EBike, messageHandler: CarMessageHandler, protected val onlyProjector: Boolean = false) : AbsControllerChannel(messageHandler, car) {
  
  private var bleControllerOrNull: BLEController? = null
  /**
   * Throws until a device has been found, so it is usable only after `onGotDevice` has run.
   */
  protected val requiredController: BLEController
    get() = bleControllerOrNull
        ?: throw NullPointerException("The BleController must not be null!")
  
  protected val bleSN: String
  
  protected var frameExchanger: GattFrameExchanger? = null
    private set
  
  protected val frameFactory: GattFrameFactory by lazy { generateFrameFactory() }
  
  override val isConnected: Boolean
    get() = frameExchanger?.isConnected ?: false
  
  init {
    Logger.system(TAG)?.d("GATT通道被创建，当前SN:${car.bleSN}")
    // A projector-only channel needs just the SN, while every other channel also requires a CK.
    if (car.bleSN.isNullOrBlank() || (!onlyProjector && car.bleCK.isNullOrBlank()))
      throw NullPointerException("The SN or CK can't to be null or empty! sn=${car.bleSN} | ck=${car.bleCK}")
    bleSN = car.bleSNOrEmpty
    // The first callback destroys the channel. The second accepts the device unless a
    // projector-only channel was given a device that is not a navigation projector.
    GattDeviceScanner.scan(bleSN, { destroy() }, {
      if (onlyProjector && !it.isNavigationProjector) destroy()
      else onGotDevice(it)
    })
  }
  
  private fun onGotDevice(controller: BLEController) {
    // Guards against a late scan result after `destroy`, and ensures only one exchanger is ever
    // created.
    if (isDestroyed || frameExchanger != null) return
    bleControllerOrNull = controller
    frameExchanger = generateFrameExchanger(controller, ::handleFrameReceived, ::onGattDisconnect)
  }
  
  protected open fun generateFrameFactory() = GattFactories.frameFactory()
  
  abstract fun generateFrameExchanger(device: BLEController, onFrameReceived: (frame: GattFrame) -> Unit, disconnectCallback: () -> Unit): GattFrameExchanger
  
  abstract fun handleFrameReceived(frame: GattFrame)
  
  abstract fun onGattDisconnect()
  
  /**
   * Runs `onGot` with the current exchanger and forwards any exception to the emitter, followed by
   * `onComplete`. With no exchanger, the offline message goes to the emitter if there is one,
   * otherwise to a toast.
   */
  protected fun requireFrameExchanger(
    emitter: ObservableEmitter<*>? = null,
    onGot: ((exchanger: GattFrameExchanger) -> Unit)
  ) {
    frameExchanger?.also {
      try {
        onGot(it)
      } catch (e: Exception) {
        emitter?.onError(e)
        emitter?.onComplete()
      }
    } ?: run {
      // The offline message depends on whether the car can also be controlled over the network.
      val errorDesc = if (targetCar.isSupportNetControl) R.string.car_has_offline_try_again_later
      else R.string.car_has_offline_with_gatt_again_later
      if (emitter == null) ToastUtil.showErrorToast(errorDesc)
      else {
        emitter.onError(createApiException(errorString = getString(errorDesc)))
        emitter.onComplete()
      }
    }
  }
  
  /**
   * Throwing variant for callers without an emitter, using the same offline message choice.
   */
  protected fun requireFrameExchanger(): GattFrameExchanger = frameExchanger
      ?: throw createApiException(errorString = getString(if (targetCar.isSupportNetControl)
        R.string.car_has_offline_try_again_later
      else R.string.car_has_offline_with_gatt_again_later))
  
  /**
   * Each settings list from the parent is passed through the subclass's channel-specific
   * adjustment.
   */
  override fun getCarSettings(type: FunGroupType) = super.getCarSettings(type)
      .map { getCarSettingsByChannel(type, it) }
  
  protected abstract fun getCarSettingsByChannel(type: FunGroupType, settings: List<SettingsItem>): List<SettingsItem>
  
  /**
   * Scanning stops before the exchanger is destroyed. Clearing the field afterwards makes
   * `isConnected` false.
   */
  override fun destroy() {
    super.destroy()
    GattDeviceScanner.stopScan()
    frameExchanger?.destroy()
    frameExchanger = null
  }
  
  companion object {
    
    private const val TAG = "GattControllerChannel"
  }
}
