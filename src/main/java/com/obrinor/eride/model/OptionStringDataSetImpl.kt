/*
 * Picker option whose value and displayed text are both the label, with no sub-options.
 */
package com.obrinor.eride.model

import org.jaaksi.pickerview.dataset.OptionDataSet

class OptionStringDataSetImpl(val label: String): OptionDataSet {
    override fun getCharSequence() = value

    override fun getValue() = label

    override fun getSubs(): List<OptionDataSet> = ArrayList()
}
