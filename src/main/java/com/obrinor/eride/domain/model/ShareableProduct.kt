/*
 * Describes a product to share by its name, its description and an optional image URL, and is
 * marked Java Serializable.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface ShareableProduct:Serializable{
    val imageUrl:String?
    val productName:String
    val desc:String
}
