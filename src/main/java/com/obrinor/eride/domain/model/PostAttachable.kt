/*
 * Describes an attachable item with an id and name, shown by its name unless showText is given.
 */
package com.obrinor.eride.domain.model

data class PostAttachable(
        val id: String,
        val name: String,
        override val showText: String = name
) : Text {
    /**
     * showText is ignored here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PostAttachable) other.id == id && other.name == name else false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
