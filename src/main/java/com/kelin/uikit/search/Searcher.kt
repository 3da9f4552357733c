/*
 * What a searchable page can ask of the search activity.
 */
package com.kelin.uikit.search

interface Searcher {

    /**
     * 以[searchKey]搜索，同时更新搜索框。
     */
    fun search(searchKey: String)

    /**
     * 显示历史页面。
     */
    fun showHistory()
}
