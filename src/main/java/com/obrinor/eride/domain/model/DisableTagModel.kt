/*
 * Adds a mutable enabled flag to a tag model.
 */
package com.obrinor.eride.domain.model

/**
 * 可被禁用的标签模型
 */
interface DisableTagModel : TagModel {
    var isEnable: Boolean
}
