/*
 * Text that also carries a Long id.
 */
package com.obrinor.eride.domain.model

interface IdText : Text{
    val id:Long
}
