/*
 * A selectable option whose shown text is its describe field, and whose isSelected flag can
 * change.
 */
package com.obrinor.eride.domain.model

data class SettingsValue(override var isSelected:Boolean, val request:String, val param: String?, val describe:String):SelectableText{
    override val showText: String
        get() = describe
}
