/*
 * One manual question with its solution; problemdes maps to questionDesc, and Serializable allows
 * Java serialization.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class UserManualQA(
    val id: Long,
    val title: String,
    @param:Json(name = "problemdes") val questionDesc: String,
    val solution: String,
    val sortValue: Int
) : Serializable
