/*
 * Builds the message-center list view on its own layout. After the base binding it makes the list
 * background transparent and pads the toolbar container below the status bar. It then finds the
 * toolbar's title text, adds a brush icon after it and registers it for clicks. A tap on that
 * title calls Callback.onRemarkAllRead.
 */
package com.obrinor.eride.ui.common

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.getDp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.ui.common.cell.MessagesGroupCell
import androidx.viewbinding.ViewBinding

class MessageDelegate: ItemListDelegate<MessageDelegate.Callback, ViewBinding, MessagesGroupCell>() {
    interface Callback: ItemListDelegateCallback<MessagesGroupCell> {
        fun onRemarkAllRead()
    }

    private var titleView: TextView? = null

    override val rootLayoutId: Int
        get() = R.layout.fragment_message_center

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        recyclerView.setBackgroundColor(Color.TRANSPARENT)
        containerView.findViewById<RelativeLayout>(R.id.rlToolbarParent).let {
            // Only the top padding changes, set to the status bar offset, and the other sides keep
            // their values.
            it.setPadding(it.paddingLeft, StatusBarHelper.getStatusBarOffsetPx(it.context), it.paddingRight, it.paddingBottom)
        }
        containerView.findViewById<Toolbar>(R.id.tbToolbar).let { toolbar ->
            toolbar.forEach {
                // The title TextView is found by matching its text to toolbar.title. If no child
                // matches, titleView stays null and no mark-all-read tap is ever reported.
                if (it is TextView && it.text == toolbar.title) {
                    it.compoundDrawablePadding = getDp2px(5)
                    it.setDrawableEnd(R.drawable.ic_brush_round)
                    titleView = it
                    bindClickEvent(it)
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        // The base handler runs first, then a title tap is forwarded to the callback.
        super.onViewClick(v)
        if (v == titleView) viewCallback.onRemarkAllRead()
    }
}
