/*
 * Gives implementers a derived text in which phone-like numbers in logisticsEventContent are
 * wrapped in rich tags carrying the number as the clickable value.
 */
package com.obrinor.eride.domain.model

interface LogisticsEvent {

    val logisticsEventContent: String

    /**
     * 将物流事件内容中的电话号码包裹为可点击的富文本标签
     */
    val richLogisticsEventContent: String
        get() {
            val sb = StringBuilder(logisticsEventContent)
            // Matches an area-code landline such as 010-12345678 with optional extension, or any
            // run of 5 to 11 digits; findAll returns non-overlapping matches left to right.
            val matchResults = Regex("(0\\d{2,3}-\\d{7,8}(-\\d{1,4})?)|(\\d{5,11})")
                .findAll(logisticsEventContent)
                .toMutableList()
            // Replacing from the last match backwards keeps earlier match ranges valid, because
            // each longer tag only shifts text after it.
            for (index in matchResults.lastIndex downTo 0) {
                val result = matchResults[index]
                sb.replace(
                    result.range.first,
                    result.range.last + 1,
                    "<rich color=#0095B6 clickable=${result.value}>${result.value}</rich>"
                )
            }
            return sb.toString()
        }

}
