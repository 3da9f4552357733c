/*
 * Defines a serializable area, a code and a name, with emptiness checks.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface Area : Serializable {
    val code: String
    val name: String

    /**
     * An empty code or an empty name makes the area empty, so Area.empty is empty.
     */
    fun isEmpty(): Boolean = code.isEmpty() || name.isEmpty()

    fun isNotEmpty(): Boolean = !isEmpty()

    companion object {
        val empty: Area by lazy { AreaImpl("", "") }
    }
}
