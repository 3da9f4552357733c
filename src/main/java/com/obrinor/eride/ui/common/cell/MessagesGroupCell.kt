/*
 * Binds one MessageGroup into a row showing a per-type icon, an unread badge, the type's name, and
 * the last message's time and content. A click opens that type's message list.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToMessageListPageByGroup as jumpToMessageListPageByType
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.util.noMessageTip
import com.obrinor.eride.util.typeName
import androidx.viewbinding.ViewBinding

class MessagesGroupCell(val item: MessageGroup) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_message_group

    override fun onBindData(iv: View) {
        val ivMessageGroupAvatar = iv.findViewById<AppCompatImageView>(R.id.ivMessageGroupAvatar)
        // This when has no else, so it must cover every MessageType; a new type has to get a
        // drawable here before the code compiles.
        ivMessageGroupAvatar.setImageResource(
            when (item.type) {
                MessageType.UGC -> R.drawable.ic_message_ugc_normal
                MessageType.SYSTEM -> R.drawable.ic_message_system_normal
                MessageType.CAR -> R.drawable.ic_message_car_alarm_normal
            }
        )

        iv.findViewById<TextView>(R.id.tvUnreadNum).apply {
            // Zero or negative counts hide the badge; 42 shows "42", and anything above 99, say
            // 150, shows "99+".
            if (item.unReadCount > 0) {
                text =
                    if (item.unReadCount > 99) "99+" else item.unReadCount.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        iv.findViewById<TextView>(R.id.tvMessageGroupName).text = item.type.typeName

        iv.findViewById<TextView>(R.id.tvLastMessageTime).text =
            item.lastMessage?.time
        // With no last message the time text is set to null and the content falls back to the
        // type's noMessageTip.
        iv.findViewById<TextView>(R.id.tvLastMessageContent).text =
            item.lastMessage?.content ?: item.type.noMessageTip
    }

    override fun getItemClickable() = true

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToMessageListPageByType(context, item.type)
    }

    override fun getHaveItemClickBg() = false
}
