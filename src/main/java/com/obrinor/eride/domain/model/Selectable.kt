/*
 * Gives implementers a mutable isSelected flag to read and set.
 */
package com.obrinor.eride.domain.model

interface Selectable {
    abstract var isSelected: Boolean
}
