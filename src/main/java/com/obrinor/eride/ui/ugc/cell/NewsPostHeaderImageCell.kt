/*
 * Binds a post's header by showing the first of its images (null when the list is empty) together
 * with its title.
 */
package com.obrinor.eride.ui.ugc.cell

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.databinding.CellNewsPostHeaderImageBinding
import com.obrinor.eride.domain.model.IPostItem

class NewsPostHeaderImageCell(
    private val post: IPostItem
) : SimpleCell<CellNewsPostHeaderImageBinding>() {

    override fun onBindData(vb: CellNewsPostHeaderImageBinding) {
        vb.vivNewsPostImage.loadImage(post.images.firstOrNull())
        vb.tvNewsPostTitle.text = post.title
    }
}
