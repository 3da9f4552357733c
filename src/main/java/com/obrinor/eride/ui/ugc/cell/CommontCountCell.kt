/*
 * Shows a comment count fixed at construction; unlike CommentCountCell it never observes changes,
 * so showing a different count needs a new cell.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommontCountCell(private val commentCount: Int) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvCommentValue).text = getString(R.string.total_comment_count,
                commentCount)
    }

    override fun getItemLayoutRes() = R.layout.cell_post_comment_count

}
