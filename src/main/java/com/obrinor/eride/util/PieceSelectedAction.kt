/*
 * Stores a chosen piece count in the view model, usable wherever an (Int) -> Unit callback is
 * expected.
 */
package com.obrinor.eride.util

import com.obrinor.eride.model.vm.CommoditySpecViewModel

internal class PieceSelectedAction(
    private val viewModel: CommoditySpecViewModel
) : (Int) -> Unit {
    override fun invoke(piece: Int) {
        viewModel.piece = piece
    }
}
