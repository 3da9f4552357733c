/*
 * Keeps two separate search-keyword histories, UGC and POI, and each has its own read-all, add and
 * clear call.
 */
package com.obrinor.eride.domain.cache

import com.obrinor.eride.domain.model.Text

interface SearchKeyHistoryCache:Cache {
    /** 历史关键字 **/
    fun getUgcAll(): List<Text>
    fun addToUgc(searchKey: String)
    fun clearUgc()

    fun getPoiAll(): List<Text>

    fun addToPoi(searchKey: String)

    fun clearPoi()
}
