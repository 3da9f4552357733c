/*
 * Generic immutable wrapper carrying a list of items of type I.
 */
package com.obrinor.eride.data.apidata

data class DataListPageModel<I>(
        val dataList: List<I>)
