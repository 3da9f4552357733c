/*
 * A page that can live in SearchActivity: it is told the search key and the cancel, and gets the
 * Searcher to drive the search bar itself.
 */
package com.kelin.uikit.search

interface SearchablePage {

    /**
     * 页面创建后回调，[searcher]可用于主动搜索或切换到历史页面。
     */
    fun onInitSearchPage(searcher: Searcher)

    /**
     * 搜索框中的提示文字。
     */
    fun getSearchHint(): String = ""

    /**
     * 搜索[searchKey]，为空字符串时表示清空了搜索内容。
     */
    fun onSearch(searchKey: String)

    /**
     * 取消搜索，页面即将关闭。
     */
    fun onSearchCancel()
}
