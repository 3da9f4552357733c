/*
 * Keeps the cells of a post list in step with follow, like, collect and comment changes made
 * elsewhere. Each update walks the adapter's data list, edits the matching item in place and
 * refreshes only that row through notifyItemChanged. The methods are open, so subclasses can
 * extend them to cover more cell kinds.
 */
package com.obrinor.eride.ui.ugc

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import com.obrinor.eride.ui.ugc.cell.UgcSubjectItemCell

/*
* 文件说明 基础的UGC列表
*/
 abstract class BasePostListDelegate<VC, VB, I> : ItemListDelegate<VC, VB, I>() where I : Cell<out ViewBinding>,
                                                    VC : ItemListDelegate.ItemListDelegateCallback<I>,
                                                    VB : ViewBinding {

    /**
     * Adds nothing to the list delegate callback; it gives subclasses a named callback type to
     * bind VC to.
     */
    interface Callback<I : Cell<out ViewBinding>> : ItemListDelegate.ItemListDelegateCallback<I>

    /**
     * 更新isFollowed: 是否关注。（统一数据更新控制，并修改对应的数据）
     */
    open fun updatePublisherFollowState(publisherId: Long, isFollowed: Boolean) {
        /**
         * Every publisher cell with this id is updated, so an author shown on several posts
         * changes follow state on all of them at once.
         */
        adapter.dataList.forEachIndexed { index, cell ->
            if (cell is PostPublisherCell) cell.item?.let {
                if (it.id == publisherId) {
                    it.isPositive = isFollowed
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Both footer cells and subject item cells hold the post's star state, so both kinds are
     * matched by id and updated.
     */
    open fun updatePostStarState(id: Long, hasStar: Boolean) {
        (adapter?.dataList?.forEachIndexed { index, i ->
            if (i is PostListFooterCell) {
                with(i.iPostItem) {
                    if (this.id == id) {
                        this.hasStar = hasStar
                        // The count moves by one with the new state, for example 10 becomes 11 on
                        // a like and 9 on an unlike.
                        this.star += if (hasStar) 1 else -1
                        notifyItemChanged(index)
                    }
                }
            } else if (i is UgcSubjectItemCell) {
                with(i.item) {
                    if (this.id == id) {
                        this.hasStar = hasStar
                        this.star += if (hasStar) 1 else -1
                        notifyItemChanged(index)
                    }
                }
            }
        })
    }

    /**
     * 更新收藏状态
     */
    open fun updatePostCollectState(id: Long, isCollected: Boolean) {
        // Only footer cells carry collect state here; subject item cells are left unchanged.
        adapter?.dataList?.forEachIndexed { index, it ->
            if (it is PostListFooterCell){
                it.iPostItem?.apply {
                    if (this.id == id) {
                        this.isCollected = isCollected
                        collected += if (isCollected) 1 else -1
                        notifyItemChanged(index)
                    }
                }

            }

        }
    }

    open fun updatePostCommentCount(id: Long,count:Int){
        adapter?.dataList?.forEachIndexed { index, it ->
            if (it is PostListFooterCell){
                it.iPostItem?.apply {
                    if (this.id == id) {
                        // The count is added to the current total, so it acts as a change: passing
                        // 1 turns 5 into 6, and a negative value lowers it.
                        comment =count+ comment
                        notifyItemChanged(index)
                    }
                }

            }

        }
    }


}
