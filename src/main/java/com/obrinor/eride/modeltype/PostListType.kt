/*
 * Post list kinds, each carrying the page name for its list.
 */
package com.obrinor.eride.modeltype

enum class PostListType(val pageName: String) {
    /** 我的收藏 */
    COLLECTED("我的收藏"),
    /** 我的发布 */
    PUBLISHED("我的发布"),
}
