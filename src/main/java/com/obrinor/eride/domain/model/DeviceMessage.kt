/*
 * Presents a device message as a car-type notification with id 0, no avatar, image or post, and
 * extras that route to a checker page.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.MessageType

data class DeviceMessage constructor(
    private val router: String,
    override val title: String,
    override val content: String?,
    override val subTitle: String,
    val imei: String,
    override val time: String
) : MessageNotification {
    override val id: Long = 0

    override val type: MessageType
        get() = MessageType.CAR

    override val avatar: String? = null

    override val imageUrl: String? = null

    /**
     * A router "app.DeviceMessage" yields page "app.SystemChecker", which is passed along with the
     * imei and index 1.
     */
    override val extras: Map<String, Any?>
        get() = mapOf(
            "page" to router.replace(".DeviceMessage", "") + ".SystemChecker",
            "imei" to imei,
            "index" to 1
        )
    override val targetPost: MessagePost? = null
    override var isUnread: Boolean = false
}
