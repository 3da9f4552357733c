/*
 * Courier company record whose Text display is simply its name.
 */
package com.obrinor.eride.domain.model

data class ExpressCompanyInfo(val id: Long,
                              val name: String):Text{
    override val showText: String get() {
        return name
    }
}
