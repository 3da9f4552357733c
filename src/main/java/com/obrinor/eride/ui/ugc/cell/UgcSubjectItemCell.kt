/*
 * Binds one post of a subject list: its image, its text with @-mentions set through OkAt using
 * AppModule.atMapper, its publish time and its star count. A tap on the row opens the detail page
 * by id and type.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import com.kelin.okat.OkAt
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellUgcSubjectItemBinding
import com.obrinor.eride.domain.model.SubjectPostItem
import com.obrinor.eride.jumpToPostDetailPage

class UgcSubjectItemCell(val item: SubjectPostItem) : SimpleCell<CellUgcSubjectItemBinding>() {

    override fun onBindData(vb: CellUgcSubjectItemBinding) {
        vb.ivPostImage.loadImage(item.imageUrl)
        OkAt.setText(vb.tvPostContent, item.content, AppModule.atMapper, AppModule.atMapper)
        vb.tvPublishTime.text = item.publishTime
        vb.tvStarCount.run {
            text = item.star.toString()
            // The selected state of the star count follows hasStar, so the same view shows both
            // the count and whether the post is starred.
            isSelected = item.hasStar
        }
    }

    override fun onItemClick(vb: CellUgcSubjectItemBinding, context: Context, position: Int) {
        Navigator.jumpToPostDetailPage(context, item.id, item.type)
    }

    override val itemClickable: Boolean = true
    /**
     * Clicks on tvStarCount are reported separately from the row click.
     */
    override val clickableIds: IntArray = intArrayOf(R.id.tvStarCount)
}
