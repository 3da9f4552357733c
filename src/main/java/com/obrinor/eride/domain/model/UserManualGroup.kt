/*
 * Manual section whose question list comes from JSON key manualContentList; isOpened defaults to
 * false.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class UserManualGroup(
    val id: Long,
    val name: String,
    @param:Json(name = "manualContentList") val questionList: List<UserManualQA>,
    var isOpened: Boolean = false
)
