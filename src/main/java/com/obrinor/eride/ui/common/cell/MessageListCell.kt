/*
 * Binds one MessageNotification into a message row and routes a click through the item's extras.
 * The notification type drives most choices: SYSTEM and CAR get fixed avatars, UGC loads the
 * sender's avatar and can show the post it refers to, and only SYSTEM shows an attached image.
 * Each optional view here is set visible or gone in both branches, so a view bound again for
 * another item keeps nothing from the last one.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.kelin.okat.OkAt
import com.kelin.router.Router
import com.kelin.uikit.dp2px
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.router.base.PathRouterFactory
import com.obrinor.eride.util.netWork
import com.obrinor.eride.util.netWorkAvatar
import androidx.viewbinding.ViewBinding

class MessageListCell(val item: MessageNotification) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_message_list

    override fun onBindData(iv: View) {

        with(iv.findViewById<AppCompatImageView>(R.id.ivMessageAvatar)) {
            // Any type other than UGC gets a local drawable: SYSTEM gets its own icon, and every
            // other type gets the car alarm icon.
            if(item.type != MessageType.UGC) {
                setImageResource(if(item.type == MessageType.SYSTEM) {
                    R.drawable.ic_message_avatar_system
                } else {
                    R.drawable.ic_message_avatar_car_alarm
                })
            } else {
                netWorkAvatar(item.avatar)
            }
        }
        iv.findViewById<TextView>(R.id.tvUnread).setVisibleOrGone(item.isUnread)
        iv.findViewById<TextView>(R.id.tvMessageTitle).text = item.title
        // For CAR the subtitle's left-to-right constraint is cleared with -1, ConstraintLayout's
        // unset value; other types pin it to the right of the title.
        iv.findViewById<TextView>(R.id.tvMessageSubTitle).apply {
            (layoutParams as ConstraintLayout.LayoutParams).leftToRight = if(item.type == MessageType.CAR) {
                -1
            } else {
                R.id.tvMessageTitle
            }
            text = item.subTitle
        }

        with(iv.findViewById<TextView>(R.id.tvMessageContent)) {
            if(item.content.isNullOrBlank()){
                visibility = View.GONE
            } else {
                text = item.content
                visibility = View.VISIBLE
            }
        }

        with(iv.findViewById<AppCompatImageView>(R.id.ivMessageImage)) {
            // The image needs both the SYSTEM type and a non-blank URL, and is drawn with corners
            // rounded to 5 dp.
            if(item.type == MessageType.SYSTEM && !item.imageUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                netWork(item.imageUrl, 0, corners = 5.dp2px)
            } else {
                visibility = View.GONE
            }
        }

        with(iv.findViewById<LinearLayout>(R.id.llPost)) {
            // Inside the post block the post image is hidden when its URL is blank, while the
            // content text goes through OkAt with AppModule.atMapper given for both the at and tag
            // mappers.
            if(item.type == MessageType.UGC && item.targetPost != null) {
                with(iv.findViewById<AppCompatImageView>(R.id.ivPostImage)) {

                    if(item.targetPost?.imageUrl.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        netWork(item.targetPost?.imageUrl, 0)
                        visibility = View.VISIBLE
                    }
                }

                OkAt.setText(iv.findViewById<TextView>(R.id.tvPostContent),
                    item.targetPost?.content,
                    atMapper = AppModule.atMapper, tagMapper = AppModule.atMapper)

                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        iv.findViewById<TextView>(R.id.tvMessageTime).text = item.time
    }
    override fun getItemClickable() = true

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // If the factory returns null for these extras, the click does nothing.
        PathRouterFactory.create(item.extras)?.let {
            Router.setRouter(it, true, context)
        }
    }

    override fun getHaveItemClickBg() = false
}
