/*
 * Binds one post search result: the first image, an optional title, and a content preview, with
 * keyword characters highlighted in both through formatRichText. Before highlighting, the content
 * is converted by OkAt using AppModule.atMapper. A tap opens the detail page that matches the post
 * type.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import android.view.View
import com.kelin.okat.OkAt
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.widget.VideoImageView
import androidx.viewbinding.ViewBinding

open class PostSearchResultCell(
    val item: IPostItem,
    private val keywords: String
) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_post_list_search_result

    override val itemClickable: Boolean
        get() = true

    override fun onBindData(iv: View) {
        // firstOrNull passes null to loadImage when the post has no images.
        iv.findViewById<VideoImageView>(R.id.vivImage).loadImage(item.images.firstOrNull())
        iv.findViewById<RichTextView>(R.id.rtvPostTitle).apply {
            item.title?.let {
                if (it.isBlank()) {
                    visibility = View.GONE
                } else {
                    text = formatRichText(it)
                    visibility = View.VISIBLE
                }
            } ?: run { visibility = View.GONE }
        }
        iv.findViewById<RichTextView>(R.id.rtvPostContent).apply {
            // A null or blank title hides the title view above, and the content then gets three
            // lines instead of two.
            if (item.title.isNullOrBlank()) {
                maxLines = 3
            } else {
                maxLines = 2
            }
            // When OkAt returns null, the content text is set to null and no highlighting runs.
            text = OkAt.getDisplayTextFromReal(item.content, AppModule.atMapper, AppModule.atMapper)?.let { text -> formatRichText(text) }
        }

    }

    // Highlights every Chinese character of the keywords found in the text.
    private fun formatRichText(text: String): String {
        // Keywords are checked one character at a time and each match is replaced ignoring case.
        // For keywords "ab车", a and b are skipped, and every 车 in the text is wrapped by
        // toRichText.
        var str = text
        keywords.indices.forEach { i ->
            val currentStr = keywords.substring(i, i + 1)
            if (currentStr.matches("[\u4e00-\u9fcc]+".toRegex())) {
                str = str.replace(currentStr, currentStr.toRichText("#0095B6"), true)
            }
        }
        return str
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        jumpToPostDetail(item)
    }

    /**
     * Only NEWS and NORMAL posts open a detail page, and other types show a short toast. This
     * method navigates with the cell's own context property, not the context passed to
     * onItemClick.
     */
    private fun jumpToPostDetail(post: IPostItem) {
        when (post.type) {
            PostType.NEWS ->
                Navigator.jumpToNewsPostDetailPage(context, post.id)
            PostType.NORMAL ->
                Navigator.jumpToNormalPostDetailPage(context, post.id)
            else ->
                ToastUtil.showShortToast(R.string.the_post_not_support_preview)
        }
    }
}
