/*
 * Errors of the page framework itself, each with the text that an error page shows.
 */
package com.kelin.uikit.core

enum class SystemError(val text: String) {
    /**
     * 页面类型没有对应的处理（没有可以显示的Fragment）。
     */
    TARGET_PAGE_TYPE_NOT_HANDLER("页面不存在"),

    /**
     * 缺少页面必要的数据。
     */
    NO_MUST_DATA("缺少必要的数据")
}
