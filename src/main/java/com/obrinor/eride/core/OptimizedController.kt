/*
 * Wraps two CarController implementations so that every call goes to the preferred one first and,
 * if that stream errors, continues with the same call on the alternative. Each override creates
 * both Observables as soon as it is called, but the alternative's Observable is subscribed only
 * after the preferred one emits an error. When alternative is null, the preferred stream is
 * returned unchanged and its errors reach the caller.
 */
package com.obrinor.eride.core

import com.obrinor.eride.core.carmanager.CarController
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.domain.typemodel.FunGroupType

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Items the preferred controller emits before it fails are still delivered, so a subscriber can
 * see partial output from it followed by the alternative's full output.
 */
class OptimizedController(
    private val preference: CarController,
    private val alternative: CarController?
) : CarController {
    /**
     * For example, if preference.control fails, the subscriber receives whatever
     * alternative.control(command) emits instead; a preferred stream that completes never
     * subscribes to the alternative.
     */
    override fun control(command: ControlCommand): Observable<String> =
        preference.control(command).onErrorReturnNext(alternative?.control(command))

    override fun getExternalDevice(): Observable<String> =
        preference.getExternalDevice().onErrorReturnNext(alternative?.getExternalDevice())

    override fun getCarSettings(type: FunGroupType): Observable<List<SettingsItem>> =
        preference.getCarSettings(type).onErrorReturnNext(alternative?.getCarSettings(type))

    override fun setting(request: ModifyCarSettingsReq): Observable<List<SettingsItem>> =
        preference.setting(request).onErrorReturnNext(alternative?.setting(request))

    override fun getMyKeys(): Observable<List<MyKeyItem>> =
        preference.getMyKeys().onErrorReturnNext(alternative?.getMyKeys())

    override fun deleteKeys(key: MyKeyItem): Observable<String> =
        preference.deleteKeys(key).onErrorReturnNext(alternative?.deleteKeys(key))

    override fun clearKeys(type: CarKeys): Observable<String> =
        preference.clearKeys(type).onErrorReturnNext(alternative?.clearKeys(type))

    override fun startBluetoothPairing(): Observable<DevicePairingInfo> =
        preference.startBluetoothPairing().onErrorReturnNext(alternative?.startBluetoothPairing())

    override fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem> =
        preference.addBLEKey(id).onErrorReturnNext(alternative?.addBLEKey(id))

    override fun unbindCar(smsCode: String): Observable<List<EBikeCar>> =
        preference.unbindCar(smsCode).onErrorReturnNext(alternative?.unbindCar(smsCode))

    override fun getCarSoundConfig(): Observable<List<DeviceSounds>> =
        preference.getCarSoundConfig().onErrorReturnNext(alternative?.getCarSoundConfig())

    override fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int> =
        preference.setCharacterSound(type, sounds).onErrorReturnNext(alternative?.setCharacterSound(type, sounds))

    override fun setCarLight(config: CarLightConfig): Observable<String> =
        preference.setCarLight(config).onErrorReturnNext(alternative?.setCarLight(config))

    override fun getCarLightConfig(): Observable<CarLightConfig> =
        preference.getCarLightConfig().onErrorReturnNext(alternative?.getCarLightConfig())

}

/**
 * Returns the receiver untouched when next is null; otherwise an error from the receiver is
 * dropped and replaced by a subscription to next, whose own errors then reach the subscriber.
 */
private fun <T> Observable<T>.onErrorReturnNext(next: ObservableSource<T>?) = if (next != null) this.onErrorResumeNext(next) else this
