package com.obrinor.eride.domain.typemodel

/**
 * 协议/规则类型
 */
enum class AgreementType(val code: Int) {
    /**
     * 将要过期保险
     */
    INSURANCE_NOTICE(7),
    /**
     * 保险说明
     */
    INSURANCE_EXPLAIN(8),
    /**
     * 预售协议
     */
    PRE_SELL(12),
    /**
     * 智联助手软件用户协议
     */
    CONNECT_HELPER(13),
    /**
     * 电车系统升级须知和向电车发送指令提示
     */
    SYSTEM_UPGRADE_TIP(15),
    /**
     * 注销账号协议
     */
    UNREGISTER_ACCOUNT(18),
    /**
     * 积分说明
     */
    POINTS_EXPLAIN(21),
    /**
     * 签到说明
     */
    SIGN_EXPLAIN(22),
    /**
     * 换电套餐说明
     */
    BATTERY_SET_MEAL_EXPLAIN(23),
    /**
     * 扫码开柜帮助
     */
    CABINET_SCAN_HELP(24);

    /** The key DocHelper keeps a loaded document under. */
    val docCode: Int
        get() = code
}
