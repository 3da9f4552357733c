/*
 * Maps stored integer codes to edit permissions for attachments; unknown codes fall back to NONE.
 */
package com.obrinor.eride.widget.attachment

/**
 * 多媒体编辑模式
 *
 */
enum class EditMode(val mode: Int) {

    /**
     * 任意编辑，即可以添加照片，也可以删除
     */
    EDITABLE(1),

    /**
     * 只能删除自己添加的图片，不能查看和删除不是自己添加的图片
     */
    EDIT_BY_SELF(2),

    /**
     * 任意编辑不可用
     */
    NONE(3);

    /**
     * True for EDITABLE and EDIT_BY_SELF.
     */
    val canEdit
        get() = (mode == EDITABLE.mode || mode == EDIT_BY_SELF.mode)

    companion object {
        // Linear search; for example, code 7 returns NONE.
        fun modeOf(mode: Int): EditMode {
            values().forEach {
                if (it.mode == mode) return it
            }
            return NONE
        }
    }

}
