package com.obrinor.eride.data.apidata

//门店列表数据
data class StoreListItemBean(val id: Long, val contactName: String, val contactPhone: String,
                             val distance: Double?,val lat: Double?,val lon: Double?,
                             val business: String, val orgAddr: String,  val orgName: String,
                             val orgLabel: String,
                             val url:String?,
                             val unit: String?)
