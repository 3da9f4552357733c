package com.obrinor.eride.domain.model

/**
 * 字典模型
 */
data class DictModel(val code: String, val desc: String)
