/*
 * Maps a post's publish status code to its label text and hex display colour.
 */
package com.obrinor.eride.domain.model

/**
 * 帖子状态
 */
enum class PublishStatus(val code: String, val status: String, val color: String) {
    NORMAL("NORMAL", "发布成功", "#666666"),
    NOT_APPROVAL("VERIFY", "审核中", "#EF5600"),
    REJECTIVE("VERIFYFAIL", "已拒绝", "#DA0F25");

    companion object {

        /**
         * Any code that matches no entry returns NORMAL instead of failing.
         */
        fun codeOf(code: String): PublishStatus {
            PublishStatus.values().forEach {
                if (it.code == code)
                    return it
            }
            return NORMAL
        }
    }
}
