/*
 * Shows a total comment count that follows a LiveData. onBindData writes the current value, or 0
 * before any value exists, and the observer registered in onCreate rewrites the same TextView
 * whenever the count changes while lifecycleOwner is active.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommentCountCell(private val lifecycleOwner: LifecycleOwner, private val commentCount: LiveData<Int>) : SimpleCell<ViewBinding>() {

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        commentCount.observe(lifecycleOwner, Observer {
            // itemViewOrNull guards against an update arriving with no item view attached; that
            // change is dropped, and the next onBindData reads the latest value anyway.
            itemViewOrNull?.findViewById<TextView>(R.id.tvCommentValue)?.apply {
                text = getString(R.string.total_comment_count, it)
            }

        })
    }

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvCommentValue).text = getString(R.string.total_comment_count,
                commentCount.value ?: 0)
    }

    override fun getItemLayoutRes() = R.layout.cell_post_comment_count

}
