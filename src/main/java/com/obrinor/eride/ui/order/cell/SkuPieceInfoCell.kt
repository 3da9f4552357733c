/*
 * Binds one delivered SKU line into a list row: remote image, name, spec and the piece count shown
 * after an "x", with adjustable top and bottom spacing and an optional divider underneath.
 */
package com.obrinor.eride.ui.order.cell

import com.kelin.uikit.dp2px
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellOrderSkuPieceInfoBinding
import com.obrinor.eride.domain.model.DeliverySkuInfo
import com.obrinor.eride.util.netWork

class SkuPieceInfoCell(
    val item: DeliverySkuInfo,
    private val showPartingLine: Boolean = false,
    private val topPadding:Float = 15f,
    private val bottomPadding: Float = 15f
) : SimpleCell<CellOrderSkuPieceInfoBinding>() {

    override fun onBindData(vb: CellOrderSkuPieceInfoBinding) {
        // Padding values are in dp and are converted to pixels; the header and footer view heights
        // act as the spacing, 15 by default.
        vb.tvHeader.setHeight(topPadding.dp2px)
        vb.ivSkuImage.netWork(item.imageUrl)
        vb.tvSkuName.text = item.name
        vb.tvSpec.text = item.specName
        vb.tvPiece.text = "x${item.piece}"
        vb.tvFooter.setHeight(bottomPadding.dp2px)
        vb.vBottomPartingLine.root.setVisibleOrGone(showPartingLine)
    }
}
