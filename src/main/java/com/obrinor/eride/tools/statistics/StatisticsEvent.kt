/*
 * Lists the tracked analytics events. Each pairs the id both SDKs receive with a readable name,
 * which AppStatisticsHelper gives Baidu as a label or label fallback.
 */
package com.obrinor.eride.tools.statistics

enum class StatisticsEvent(
        override val eventId: String,
        override val eventName: String
) : StatisticsEvents {

    // 购买商品
    BUY_COMMODITY("buy_commodity", "购买商品"),
    // 购买商品成功
    BUY_COMMODITY_SUCCESS("buy_commodity_success", "购买商品-成功"),
    // 购买商品支付成功
    BUY_COMMODITY_PAID("buy_commodity_paid", "购买商品-支付成功"),
    // 绑定车辆
    BIND_CAR("bind_car", "绑定车辆"),
    // 绑定车辆成功
    BIND_CAR_SUCCESS("bind_car_success", "绑定车辆-成功"),
    // 解绑车辆
    UNBIND_CAR("unbind_car", "解绑车辆"),
    // 解绑车辆成功
    UNBIND_CAR_SUCCESS("unbind_car_success", "解绑车辆-成功"),

    // 浏览资讯
    BROWSE_NEWS("browse_news", "浏览资讯"),

    // 浏览帖子
    BROWSE_POST("browse_post", "浏览帖子");

    /**
     * Log lines then show events as "(buy_commodity,购买商品)".
     */
    override fun toString(): String {
        return "($eventId,$eventName)"
    }
}
