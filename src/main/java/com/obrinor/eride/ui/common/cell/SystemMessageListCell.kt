/*
 * Binds a system notification into a row with the time, title, content, an unread dot, an optional
 * image and a detail marker, and routes on tap. The route is built once, lazily, from item.extras,
 * and it decides both whether the detail marker shows and what a click does.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import androidx.core.view.isVisible
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellSystemMessageListBinding
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.util.netWork

class SystemMessageListCell(
    val item: MessageNotification,
) : SimpleCell<CellSystemMessageListBinding>() {
    override val haveItemClickBg: Boolean = false

    /**
     * This is null when PathRouter cannot build a route from extras; then gDetail is hidden and
     * clicks do nothing.
     */
    private val routerFactory: RouterFactory? by lazy {
        PathRouter.from(item.extras)
    }

    override val itemClickableViewId: Int
        get() = R.id.clCellContainer

    override val itemClickable: Boolean
        get() = true

    override fun onBindData(vb: CellSystemMessageListBinding) {
        vb.tvMessageTime.text = item.time
        vb.tvMessageTitle.text = item.title
        vb.tvMessageContent.text = item.content
        vb.vUnread.isVisible = item.isUnread
        val hasImage = !item.imageUrl.isNullOrBlank()
        if (hasImage) {
            // When imageUrl is null or blank, no load happens and the image container is hidden.
            vb.ivImage.netWork(item.imageUrl)
        }
        vb.cvImageContainer.isVisible = hasImage
        vb.gDetail.isVisible = routerFactory != null
    }

    override fun onItemClick(vb: CellSystemMessageListBinding, context: Context, position: Int) {
        routerFactory?.apply {
            Router.setRouter(this, true, context)
        }
    }
}
