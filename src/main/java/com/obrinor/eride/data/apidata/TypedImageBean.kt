package com.obrinor.eride.data.apidata

//图像
data class TypedImageBean(val imageUrl:String, val imageType: Int) : java.io.Serializable
