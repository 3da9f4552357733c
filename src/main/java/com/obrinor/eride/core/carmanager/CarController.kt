package com.obrinor.eride.core.carmanager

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

/**
 * Title : 车辆管理
 */
interface CarController {
    /**
     * 下发控制指令
     * @param command 指令
     */
    fun control(command: ControlCommand):Observable<String>

    /**
     * 车辆设置
     * @param request 系统设置交互数据
     */
    fun setting(request: ModifyCarSettingsReq):Observable<List<SettingsItem>>

    /**
     * 清空钥匙
     */
    fun clearKeys(type: CarKeys):Observable<String>

    /**
     * 蓝牙配对
     */
    fun startBluetoothPairing():Observable<DevicePairingInfo>

    /**
     * 获取钥匙列表
     */
    fun getMyKeys():Observable<List<MyKeyItem>>

    /**
     * 删除钥匙
     */
    fun deleteKeys(key: MyKeyItem):Observable<String>

    /**
     * 保存蓝牙秘钥
     * @param id 蓝牙秘钥参数
     */
    fun addBLEKey(id: AddBLEKeysReq): Observable<MyKeyItem>

    /**
     * 获取卡片列表
     * @param type 设置类型
     */
    fun getCarSettings(type: FunGroupType):Observable<List<SettingsItem>>

    /**
     * 解绑定车
     * @param smsCode 验证码
     */
    fun unbindCar(smsCode: String): Observable<List<EBikeCar>>

    /**
     * 获取车辆声音配置
     */
    fun getCarSoundConfig(): Observable<List<DeviceSounds>>

    /**
     * 设置人声音色
     */
    fun setCharacterSound(type: Byte, sounds: CharacterSound): Observable<Int>

    /**
     * 获取车灯配置
     */
    fun getCarLightConfig():Observable<CarLightConfig>

    /**
     * 设置车灯配置
     */
    fun setCarLight(config: CarLightConfig):Observable<String>

    /**
     * 获取设备绑定信息
     */
    fun getExternalDevice(): Observable<String>

}
