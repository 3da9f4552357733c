package com.obrinor.eride.domain.model

interface IconFun {
    val id:Long
    val name:String
    val iconUrl:String?
    /** A line under the name; none unless the function gives one. */
    val desc: String? get() = null
}
