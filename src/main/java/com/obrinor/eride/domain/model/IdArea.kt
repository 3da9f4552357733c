/*
 * Area with a string id, reading JSON label as name. instanceAll has a blank id and code, and
 * noNullName turns null into an empty string.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.croe.language.R
import com.squareup.moshi.Json

data class IdArea(
    val id:String,
    override val code:String,
    @Json(name = "label") override val name:String
):Area{
    companion object{
        val instanceAll by lazy { IdArea("","",R.string.all) }
    }
}
val Area?.noNullName get()= this?.name ?: ""
