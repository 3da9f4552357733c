/*
 * Concrete Area whose equality matches any Area with the same code and name.
 */
package com.obrinor.eride.domain.model

import androidx.annotation.Keep

@Keep
data class AreaImpl(
    override val code: String,
    override val name: String
):Area {
    /** 与任何 code 和 name 相同的 Area 相等 */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is Area) {
            if (code == other.code && name == other.name) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes code times 31 plus name, consistent with the equality above.
     */
    override fun hashCode(): Int = code.hashCode() * 31 + name.hashCode()
}
