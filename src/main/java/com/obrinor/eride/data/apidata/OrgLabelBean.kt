package com.obrinor.eride.data.apidata

/**
 * 机构标签
 */
data class OrgLabelBean(val color: String, val id: String, val labelName: String, val remark:String)
