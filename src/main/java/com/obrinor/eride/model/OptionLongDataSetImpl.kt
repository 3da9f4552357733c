/*
 * Picker option showing data followed by unit, for example 5 and "s" give "5s", with no
 * sub-options.
 */
package com.obrinor.eride.model

import org.jaaksi.pickerview.dataset.OptionDataSet

class OptionLongDataSetImpl(val data: Long,
                            val unit: String): OptionDataSet {
    override fun getCharSequence() = value

    override fun getValue() = "$data$unit"

    override fun getSubs(): List<OptionDataSet> = ArrayList()
}
