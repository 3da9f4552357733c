/*
 * Lists the share destinations, pairing each display label with its drawable resource id.
 */
package com.obrinor.eride.model

import com.obrinor.eride.R

enum class ShareTarget(val targetName: String, val icon: Int) {
    WEI_CHAT("微信", R.drawable.ic_wei_chat_circle2),
    CIRCLE_FRIENDS("朋友圈", R.drawable.ic_friend_circle)
}
