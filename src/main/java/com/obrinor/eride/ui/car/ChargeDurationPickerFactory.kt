/*
 * Builds a one-column option picker over the fragment's chargeDurationValues, shown in a common
 * picker dialog titled with the charge duration string. Picking a row passes that entry's data to
 * onChargeDurationSelected.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.R
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.widget.CommonPickerDialog
import org.jaaksi.pickerview.picker.OptionPicker

internal class ChargeDurationPickerFactory(private val fragment: EnergyCenterFragment): () -> OptionPicker {
    override fun invoke():OptionPicker {
        // single column picker
        val builder = OptionPicker.Builder(fragment.context, 1) { _, position, _ ->
            fragment.onChargeDurationSelected(fragment.chargeDurationValues[position[0]].data)
        }
        val picker = builder
            .dialog(CommonPickerDialog<OptionPicker>(fragment.context, R.string.charge_duration))
            .setInterceptor(CommonPickerViewInterceptor())
            .create()
        // The picker gets the same list that the callback indexes, so position[0] maps back to the
        // entry the user picked.
        picker.setData(fragment.chargeDurationValues)
        return picker
    }

}
