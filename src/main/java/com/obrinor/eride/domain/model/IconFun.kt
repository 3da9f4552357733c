package com.obrinor.eride.domain.model

interface IconFun {
    val id:Long
    val name:String
    val iconUrl:String?
}
