/*
 * Kinds of page the UI kit can build: normal, tabbed, search or H5.
 */
package com.kelin.uikit.common

enum class PageMode {
    /**
     * 普通页面。
     */
    NORMAL,
    /**
     * Tab切换页面。
     */
    TAB,
    /**
     * 搜索页面。
     */
    SEARCH,
    /**
     * H5页面。
     */
    H5
}
