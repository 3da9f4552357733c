/*
 * A plain data holder for ShareableProduct, whose equality and copy come from its three fields.
 */
package com.obrinor.eride.domain.model

data class ShareableProductImpl(override val imageUrl: String?,override val productName: String,override val desc:String):ShareableProduct
