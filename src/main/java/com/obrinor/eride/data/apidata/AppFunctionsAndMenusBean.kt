/*
 * Holds the home feature entries and the add-car menu ids; either list may be null.
 */
package com.obrinor.eride.data.apidata

data class AppFunctionsAndMenusBean(
    val appFunctionDtoList: List<CarFunctionOptionBean>?,//首页功能入口
    val menuList: List<Int>?//添加车功能流程
)
