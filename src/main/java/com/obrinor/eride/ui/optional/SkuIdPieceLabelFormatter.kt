/*
 * Formats one SKU entry as its skuId and piece separated by a pipe, so skuId 12 with piece 3
 * becomes "12|3".
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.argument.SkuIdPieceModel

internal object SkuIdPieceLabelFormatter: (SkuIdPieceModel) -> CharSequence {
    /**
     * Performs this operation.
     */
    override fun invoke(skuPiece: SkuIdPieceModel): CharSequence {
        return "${skuPiece.skuId}|${skuPiece.piece}"
    }
}
