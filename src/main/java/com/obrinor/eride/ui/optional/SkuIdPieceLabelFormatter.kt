package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.argument.SkuIdPieceModel

internal object SkuIdPieceLabelFormatter: (SkuIdPieceModel) -> CharSequence {
    /**
     * Performs this operation.
     */
    override fun invoke(p1: SkuIdPieceModel): CharSequence {
        // For example, skuId 12 with piece 3 gives "12|3".
        return "${p1.skuId}|${p1.piece}"
    }
}
