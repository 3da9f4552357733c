/*
 * Passes each chosen piece count straight to the view model's setPiece.
 */
package com.obrinor.eride.util

import com.obrinor.eride.model.vm.CommoditySpecViewModel

private class CommoditySpecPieceSelected(
    private val viewModel: CommoditySpecViewModel
) : (Int) -> Unit {

    override fun invoke(piece: Int) {
        viewModel.piece = piece
    }
}
