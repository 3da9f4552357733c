/*
 * Chinese labels, used for zh and as the fallback set. The class is open so that StringRes_ZH can
 * reuse them.
 */
package com.obrinor.eride.domain.croe.language

internal open class StringResDefault : StringRes {
    override val all get() = "全部"

    override val men get() = "男"

    override val women get() = "女"

    override val unknown get() = "未知"

}
