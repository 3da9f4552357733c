/*
 * Declares a serializable car member with an id, a mobile string and a family-member flag.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface CarMember : Serializable {

    val id: Long
    val mobile: String
    val isFamilyMember: Boolean

}
