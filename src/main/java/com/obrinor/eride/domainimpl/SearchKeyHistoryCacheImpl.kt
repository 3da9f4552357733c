/*
 * Keeps recent search keywords in one table, split by a type code into POI and UGC histories.
 * Adding a keyword skips duplicates and trims the list to a size cap before inserting.
 */
package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.cache.dp.SearchKeyEntity
import com.obrinor.eride.domain.cache.SearchKeyHistoryCache
import com.obrinor.eride.domain.model.Text

internal class SearchKeyHistoryCacheImpl : SearchKeyHistoryCache {

    companion object {

        private const val TYPE_POI = 1
        private const val TYPE_UGC = 2
    }

    private val dao by lazy {
        AppDatabase.searchKeyDao
    }

    override fun getPoiAll(): List<Text> = dao.getAll(TYPE_POI)

    override fun addToPoi(searchKey: String) {
        addToTargetType(searchKey, TYPE_POI)
    }

    override fun clearPoi() {
        dao.clear(TYPE_POI)
    }

    override fun getUgcAll(): List<Text> = dao.getAll(TYPE_UGC)

    override fun addToUgc(searchKey: String) {
        // The UGC history holds up to 10 keys; the POI history holds the default 6.
        addToTargetType(searchKey, TYPE_UGC, 10)
    }

    override fun clearUgc() {
        dao.clear(TYPE_UGC)
    }

    private fun addToTargetType(searchKey: String, type: Int, maxSize: Int = 6) {
        val list = dao.getAll(type)
        // Exact-match duplicates are ignored, and the existing entry stays where it is.
        if (list.all { it.keywords != searchKey }) {
            // 限制数量
            if (list.size >= maxSize) {
                // Drops the last entry in getAll's order, so the list stays at most maxSize after
                // the insert.
                dao.remove(list.last().keyId)
            }
            dao.add(
                SearchKeyEntity(
                    keyId = System.currentTimeMillis(),
                    type = type,
                    keywords = searchKey
                )
            )
        }
    }
}
