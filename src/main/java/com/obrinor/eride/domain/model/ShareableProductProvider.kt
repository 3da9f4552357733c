/*
 * Implemented by anything that may offer a product to share, and null when it has none.
 */
package com.obrinor.eride.domain.model

interface ShareableProductProvider {
    val shareableProduct:ShareableProduct?
}
