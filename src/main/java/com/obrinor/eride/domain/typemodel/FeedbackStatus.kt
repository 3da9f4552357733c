/*
 * Feedback handling states; Moshi maps the JSON strings "1" to "3" onto them.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

enum class FeedbackStatus(val code: Int) {
    @Json(name = "1")
    NOT_CONDUCT(1),
    @Json(name = "2")
    CONDUCTING(2),
    @Json(name = "3")
    CONDUCTED(3)
}
