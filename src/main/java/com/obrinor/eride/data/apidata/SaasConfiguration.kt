package com.obrinor.eride.data.apidata

/**
 * SaaS配置数据
 */
data class SaasConfiguration(
        val name: String,   // 配置名称
        val value: String,  // 配置值
        val code: Int       // 配置编号
)
