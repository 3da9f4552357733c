package com.obrinor.eride.domain.model

/**
 * Codes step by one million; with a duplicate, codeOfOrNull would return only the earlier
 * constant.
 */
enum class CarFunction(override val code: Int) : CarFunctions {

    /** 账户 */
    FAMILY_ACCOUNT(1_000_000),

    /** 车辆体检(电动车) */
    SYSTEM_DETECTION(2_000_000),

    /** 防盗管理 */
    CAUTION_SYSTEM(3_000_000),

    /** 定位 */
    LOCATION(4_000_000),

    /** 电池信息 */
    BATTERY_INFO(5_000_000),

    /** 行驶轨迹 */
    TRACK_HISTORY(6_000_000),

    /** 骑行数据 */
    CYCLING_STATISTICAL(7_000_000),

    /** 能源管理中心 */
    ENERGY_CENTER(8_000_000),

    /** OTA */
    OTA(9_000_000),

    /** 位置灯（车灯设置） */
    PositionLight(10_000_000),

    /** 导航投屏 */
    NaviProjector(11_000_000),

    /** 炫酷音效 */
    CharacterSound(12_000_000),

    /** SOS 紧急联系人 */
    SOS(13_000_000);


    companion object {
        /** The names the car pages use for the functions. */
        val FamilyAccount get() = FAMILY_ACCOUNT
        val Location get() = LOCATION
        val BatteryInfo get() = BATTERY_INFO


        /**
         * Linear scan over all constants; returns null for a code no constant has.
         */
        fun codeOfOrNull(code: Int): CarFunction? {
            for (carFunction in values()) {
                if (carFunction.code == code) {
                    return carFunction
                }
            }
            return null
        }
    }
}
