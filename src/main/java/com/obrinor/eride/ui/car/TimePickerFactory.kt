/*
 * Builds the time picker dialog for the charge start time. Its selectable range runs from now to
 * two days ahead, and the chosen date's millisecond time goes to
 * fragment.onChargeStartTimeChanged.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.R
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.widget.CommonPickerDialog
import org.jaaksi.pickerview.picker.TimePicker

internal class TimePickerFactory(private val fragment: EnergyCenterFragment): () -> TimePicker {
    override fun invoke():TimePicker{
        // The current time is read once, so both ends of the range share the same base.
        val currentTimeMillis = SysTimer.currentTimeMillis()
        return TimePicker.Builder(
            fragment.context, 28
        ) { _, date ->
            fragment.onChargeStartTimeChanged(date.time)
        }.setRangDate(currentTimeMillis, currentTimeMillis + 24 * 60 * 60 * 1000 * 2)
            .dialog(CommonPickerDialog<TimePicker>(fragment.requireActivity(), R.string.charge_start_time))
            .setInterceptor(CommonPickerViewInterceptor())
            .create()
    }

}
