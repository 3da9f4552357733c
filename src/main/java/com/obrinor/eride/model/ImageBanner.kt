/*
 * Banner holding only an image URL; title, subtitle and extras are always null and the jump type
 * is always image preview.
 */
package com.obrinor.eride.model

import com.obrinor.eride.domain.model.IBanner
import com.obrinor.eride.domain.typemodel.JumpType

class ImageBanner (override val imageUrl: String): IBanner {
    override val title: String?
        get() = null
    override val subTitle: String?
        get() = null
    override val jumpType: JumpType
        get() = JumpType.IMAGE_PREVIEW
    override val extras: Map<String, Any>?
        get() = null
}
