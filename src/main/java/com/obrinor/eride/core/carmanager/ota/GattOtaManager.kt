/*
 * Runs a firmware over-the-air upgrade over a GATT frame channel, leaving the protocol-specific
 * transfer and request frame to subclasses. A caller first supplies firmware with
 * setFirmwareVersion, then calls requestUpgrade; it sends an upgrade request frame and, if the
 * device accepts, startUpgrade downloads the firmware on a single background thread and hands the
 * stream to doOtaUpgrade. State, progress and failure are posted through the job scheduler as
 * message codes that handleJob turns into listener calls. The last state and progress are kept so
 * late listeners and checkUpgradeResult can replay them, and stopUpgrade resets both after a
 * failure.
 */
package com.obrinor.eride.core.carmanager.ota

import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.logger.Logger
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.channels.gatt.exchanger.GattFrameExchanger
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrame
import com.obrinor.eride.core.carmanager.channels.gatt.fram.GattFrameFactory
import com.obrinor.eride.core.carmanager.createApiException
import com.obrinor.eride.core.carmanager.executors.IJobScheduler
import com.obrinor.eride.domain.model.FirmwareInfo
import com.obrinor.eride.domain.model.FirmwareVersion
import com.obrinor.eride.domain.model.OtaProgressState
import com.obrinor.eride.domain.model.OtaState
import com.obrinor.eride.util.getString
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 基于Gatt的Ota升级管理器。
 */
abstract class GattOtaManager(
  private val sn: String,
  protected val frameFactory: GattFrameFactory,
  exchanger: GattFrameExchanger?
) : AbsOtaManager() {

  /**
   * May start null; every path reads it fresh, so an exchanger set through setFrameExchanger
   * before the upgrade runs is used.
   */
  private var frameExchanger: GattFrameExchanger? = exchanger

  fun setFrameExchanger(exchanger: GattFrameExchanger) {
    this.frameExchanger = exchanger
  }

  /**
   * These fields are written on the caller's thread and read on the upgrade executor thread, or
   * the other way round, so they are volatile.
   */
  @Volatile
  private var firmwareVersion: FirmwareVersion? = null

  @Volatile
  private var lastState: OtaProgressState? = null

  @Volatile
  private var currentOtaProgress: Double = 0.0

  private val okHttp by lazy { OkHttpClient() }
  /**
   * A single thread means only one download and transfer runs at a time, and further requests
   * queue behind it.
   */
  private val upgradeExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
  override val canListenProgress: Boolean
    get() = true

  /**
   * The failed message must carry a String and the progress message a Double, or the casts throw.
   */
  override fun handleJob(msg: Message) {
    val content = msg.obj
    when (msg.what) {
      MESSAGE_WHAT_UPGRADING -> handUpgradeStateChanged(OtaState.Upgrading)
      MESSAGE_WHAT_UPGRADE_SUCCESS -> handUpgradeStateChanged(OtaState.Success)
      MESSAGE_WHAT_UPGRADE_FAILED -> handUpgradeStateChanged(OtaState.Failed, content as String)
      MESSAGE_WHAT_UPGRADE_PROGRESS -> dispatchProgressChanged(content as Double)
      else -> {}
    }
  }

  /**
   * Storing the state before dispatching lets listeners registered later, and checkUpgradeResult,
   * see it.
   */
  protected fun handUpgradeStateChanged(state: OtaState, msg: String? = null) {
    lastState = OtaProgressState(state, msg)
    dispatchUpgradeState()
  }

  private fun dispatchProgressChanged(progress: Double) {
    currentOtaProgress = progress
    onOtaProgressListener?.invoke(currentOtaProgress)
  }

  /**
   * 分发当前升级状态。
   */
  private fun dispatchUpgradeState() {
    // The volatile field is read once, so the null check and the dispatch see the same value.
    val state = lastState
    Logger.system(TAG)?.i("分发升级状态：listener=$onOtaStateChangedListener|state=$state")
    if (state != null) {
      onOtaStateChangedListener?.invoke(state)
    } else onOtaStateChangedListener?.invoke(OtaProgressState(OtaState.Nothing))
  }

  /**
   * Progress goes through the scheduler as a message rather than straight to the listener, and
   * handleJob delivers it.
   */
  protected fun dispatchProgress(progress: Double) {
    (job as IJobScheduler).doJob(MESSAGE_WHAT_UPGRADE_PROGRESS, progress)
  }

  /**
   * 分发升级成功。
   */
  protected fun dispatchSuccess() {
    (job as IJobScheduler).doJob(MESSAGE_WHAT_UPGRADE_SUCCESS)
  }

  /**
   * 处理升级失败事件。
   * @param reason [Exception] 失败原因
   */
  protected fun onUpgradeFailed(reason: Exception) {
    // The user-facing text is the ApiException's displayMessage, or a generic network error for
    // any other exception; stopUpgrade then clears the stored state and progress.
    Logger.system(TAG)?.e("OTA升级失败：${reason.message}")
    reason.printStackTrace()
    (job as IJobScheduler).doJob(MESSAGE_WHAT_UPGRADE_FAILED,
        (reason as? ApiException)?.displayMessage ?: getString(R.string.network_error))
    stopUpgrade()
  }

  override fun registerOtaProgressListener(
    owner: LifecycleOwner,
    onProgress: (Double) -> Unit
  ): Boolean {
    // The current progress is replayed at once, which is 0.0 when nothing is running or after
    // stopUpgrade.
    onProgress(currentOtaProgress)
    return super.registerOtaProgressListener(owner, onProgress)
  }

  override fun registerOtaStateChangedListener(
    owner: LifecycleOwner,
    onStateChanged: (OtaProgressState) -> Unit
  ) {
    // Nothing is replayed until a state has been recorded.
    lastState?.let(onStateChanged)
    super.registerOtaStateChangedListener(owner, onStateChanged)
  }

  override fun checkUpgradeResult(): Observable<OtaProgressState> {
    // With no recorded state, this emits an OtaProgressState with a null state, not
    // OtaState.Nothing.
    return Observable.just(lastState ?: OtaProgressState(null))
  }

  /**
   * Validates the firmware and the exchanger, then blocks on sendFrameSync with the subclass's
   * request frame. A true response emits true and starts the background transfer; otherwise the
   * error text comes from getContentEndString(1), falling back to unknown_failed.
   */
  override fun requestUpgrade(scheduledUpgradeTime: Long): Observable<Boolean> {
    return Observable.create { emitter ->
      when {
        isDestroyed() -> {
          Logger.system(TAG)?.i("升级失败：管理器已销毁")
          emitter.onError(createApiException(R.string.operation_failed))
          emitter.onComplete()
        }
        else -> requireFirmware(emitter) { firmware ->
            requireFrameExchanger(emitter) { exchanger ->
              val responseFrame = exchanger.sendFrameSync(generateUpgradeFrame(firmware.firmware))
              if (responseFrame.getContentBoolean()) {
                // onNext comes before startUpgrade, so the subscriber learns the request was
                // accepted while the transfer runs asynchronously.
                emitter.onNext(true)
                startUpgrade()
              } else emitter.onError(
                  firmware.createApiException(
                      responseFrame.getContentEndString(1) ?: firmware.getString(R.string.unknown_failed)))
              emitter.onComplete()
            }
          }
      }
    }
  }

  /**
   * 确保固件信息不为null。
   * @param emitter [Emitter]，可选可为null，如果为空则不会发送错误的异常通知，而是直接主动抛出一个异常
   * @param onFirmware [FirmwareVersion]，确保不为null的情况下的回调
   */
  private inline fun requireFirmware(
    emitter: Emitter<*>? = null,
    onFirmware: (FirmwareVersion) -> Unit
  ) {
    // Because the function is inline, the callback body runs in the caller's lambda; with no
    // emitter, either failure is thrown instead of emitted.
    val firmware = firmwareVersion
    if (firmware == null) {
      Logger.system(TAG)?.e("没有获取到固件版本信息！")
      val e = createApiException(R.string.ota_failed)
      if (emitter == null) throw e
      else emitter.onError(e)
    } else if (verifyFirmwareTooLarge(firmware.firmware.streamLength)) {
      Logger.system(TAG)?.e("固件文件过大，超过协议支持范围！")
      val e = createApiException(R.string.ota_failed_firmware_too_large)
      if (emitter == null) throw e
      else emitter.onError(e)
    } else onFirmware(firmware)
  }

  /**
   * 检测固件数据流大小是否超出协议范围。
   * @param firmwareLength [Int]
   * @return [Boolean] 返回true，表示不在协议处理范围。
   */
  protected open fun verifyFirmwareTooLarge(firmwareLength: Int): Boolean {
    // Sizes round up to 256-byte packages: 300 bytes gives (300+255)/256 = 2. The limit allows
    // 65535 × 256 = 16,776,960 bytes, so one more byte gives 65536 packages and returns true.
    val packageCount = (firmwareLength + 255) / 256
    return packageCount > 65535
  }

  private fun startUpgrade() {
    (job as IJobScheduler).doJob(MESSAGE_WHAT_UPGRADING)
    upgradeExecutor.execute {
      (job as IJobScheduler).doJob(MESSAGE_WHAT_UPGRADE_PROGRESS, 0.0)
      // Checked again on the worker thread, because it is read at the time the task runs.
      val exchanger = frameExchanger
      if (exchanger == null) {
        onUpgradeFailed(createApiException(R.string.ble_disconnected))
        return@execute
      }
      try {
        // The firmware is validated again because setFirmwareVersion may have replaced it after
        // requestUpgrade checked it.
        val firmware = firmwareVersion
        if (firmware == null) {
          Logger.system(TAG)?.e("没有获取到固件版本信息！")
          throw createApiException(R.string.ota_failed)
        }
        if (verifyFirmwareTooLarge(firmware.firmware.streamLength)) {
          Logger.system(TAG)?.e("固件文件过大，超过协议支持范围！")
          throw createApiException(R.string.ota_failed_firmware_too_large)
        }
        // The download blocks this worker thread. A response that isn't successful, or has no
        // body, fails with network_error.
        okHttp.newCall(Request.Builder().url(firmware.firmware.url).build()).execute().takeIf { response: Response -> response.isSuccessful.also { ok -> if (!ok) response.close() } }
            ?.body
            ?.let {
              var bodyStream: InputStream? = null
              try {
                bodyStream = it.byteStream()
                // contentLength is -1 when the server gives no length. Subclasses report through
                // dispatchProgress and dispatchSuccess while running on this thread.
                doOtaUpgrade(bodyStream, it.contentLength(), firmware.firmware.crc32, exchanger)
              } catch (e: Exception) {
                e.printStackTrace()
                onUpgradeFailed(e)
              } finally {
                // The body stream is closed whether the transfer succeeds or throws.
                bodyStream?.close()
              }
            } ?: onUpgradeFailed(firmware.createApiException(R.string.network_error))
      } catch (e: Exception) {
        e.printStackTrace()
        // This catches validation errors and exceptions from executing the HTTP call, which the
        // inner catch does not cover.
        onUpgradeFailed(e)
      }
    }
  }

  /**
   * OTA升级真实执行
   * @param dataSource [InputStream]
   * @param contentLength [Long]
   * @param sourceCrc32 [Int]
   * @param exchanger [GattFrameExchanger]
   */
  @Throws(IOException::class)
  abstract fun doOtaUpgrade(
    dataSource: InputStream,
    contentLength: Long,
    sourceCrc32: Int,
    exchanger: GattFrameExchanger
  )

  /**
   * The device's boolean answer to this frame decides in requestUpgrade whether the transfer
   * starts.
   */
  abstract fun generateUpgradeFrame(firmware: FirmwareInfo): GattFrame

  /**
   * Resets what registration replays, so later listeners get 0.0 progress and checkUpgradeResult
   * gets a null state.
   */
  protected fun stopUpgrade() {
    lastState = null
    currentOtaProgress = 0.0
  }

  override fun destroy() {
    // shutdownNow interrupts any running transfer; the guard limits it to the first destroy.
    if (!isDestroyed()) upgradeExecutor.shutdownNow()
    super.destroy()
  }

  override fun cancelRequest(): Observable<Boolean> {
    // Every cancel attempt yields an error observable.
    return Observable.error { createApiException("当前升级不支持取消") }
  }

  /**
   * Default is a no-op; subclasses may react to a GATT login carrying the version string.
   */
  internal open fun notifyGattLogin(version: String) {}

  /**
   * 设置固件版本信息。
   * @param firmware [FirmwareVersion]
   */
  fun setFirmwareVersion(firmware: FirmwareVersion) {
    Logger.system(TAG)?.i("接收到固件包：$firmware")
    firmwareVersion = firmware
  }

  /**
   * 获取固件版本信息。
   */
  protected fun getFirmwareVersion() = firmwareVersion

  protected fun getLastState() = lastState

  /**
   * 检测Gatt是否已经连接上。
   * @param emitter [ObservableEmitter]，可选可为null，如果为空则不会发送错误的异常通知，而是直接提示用户错误
   * @param onGot [GattFrameExchanger]，确保不为null的情况下的回调
   */
  private inline fun requireFrameExchanger(
    emitter: ObservableEmitter<*>? = null,
    onGot: (GattFrameExchanger) -> Unit
  ) {
    // A missing exchanger shows a toast when there is no emitter, otherwise errors the emitter.
    // Exceptions from onGot, including from sendFrameSync, go the same way.
    val exchanger = frameExchanger
    if (exchanger == null) {
      if (emitter == null) ToastUtil.showErrorToast(R.string.car_has_offline_with_gatt_again_later)
      else {
        emitter?.onError(createApiException(R.string.car_has_offline_with_gatt_again_later))
        emitter?.onComplete()
      }
    } else try {
      onGot(exchanger)
    } catch (e: Exception) {
      if (emitter == null) ToastUtil.showErrorToast(R.string.system_error)
      else emitter.onError(e)
      emitter?.onComplete()
    }
  }

  /**
   * Each message code is passed to doJob and matched again in handleJob, so the codes must stay
   * distinct.
   */
  companion object {
    private const val TAG = "GattOtaManager"
    private const val MESSAGE_WHAT_UPGRADING = 0x1101
    private const val MESSAGE_WHAT_UPGRADE_SUCCESS = 0x1102
    private const val MESSAGE_WHAT_UPGRADE_FAILED = 0x1103
    private const val MESSAGE_WHAT_UPGRADE_PROGRESS = 0x1104
  }
}
