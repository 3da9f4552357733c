/*
 * Shows a post's image URLs in the image view, with a white background in card mode and no
 * background otherwise.
 */
package com.obrinor.eride.ui.ugc.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellUgcListImagesBinding
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner

class UgcListImagesCell(
    val images: List<String>,
    override val iPostItem: IPostItem? = null,
    private val cardMode: Boolean = false
) : SimpleCell<CellUgcListImagesBinding>(), IPostItemOwner {

    override fun onBindData(vb: CellUgcListImagesBinding) {
        if (cardMode) {
            vb.root.setBackgroundResource(R.color.color_white)
        } else vb.root.background = null
        vb.uivImages.images = images
    }

    override val haveItemClickBg: Boolean = false

    override val itemClickable: Boolean = true
}
