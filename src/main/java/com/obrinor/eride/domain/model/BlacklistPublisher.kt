/*
 * Blacklist entry read through Moshi, where JSON "des" fills title, "forumLabel" fills label and
 * "shieldStatus" fills the mutable isPositive.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.squareup.moshi.Json

data class BlacklistPublisher(
    override val id: Long,
    override val nickName: String?,
    override val avatar: String?,
    @Json(name = "des")
    override val title: String?,
    @Json(name = "forumLabel")
    override val label: PublisherLabel?,
    @Json(name = "shieldStatus")
    override var isPositive: Boolean
) : IPostPublisher {
    /**
     * Set to false for every instance, so an entry is never marked as the current user.
     */
    override val isMe: Boolean? = false
}
