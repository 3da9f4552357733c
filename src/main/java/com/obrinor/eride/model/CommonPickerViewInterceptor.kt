/*
 * Gives each PickerView handed to it the same look by setting its centre decoration, visible row
 * count, text colours and text sizes; the layout params are ignored.
 */
package com.obrinor.eride.model

import android.widget.LinearLayout

import com.obrinor.eride.R

import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

/**
 * 统一的弹窗效果
 */
class CommonPickerViewInterceptor : BasePicker.Interceptor {
    override fun intercept(pickerView: PickerView<*>, params: LinearLayout.LayoutParams?) {
        val res = pickerView.resources
        val decoration = DefaultCenterDecoration(pickerView.context)
        decoration.setLineColor(res.getColor(R.color.color_common_parting_line_bg))
        decoration.setLineWidth(0.5f)
        pickerView.setCenterDecoration(decoration)
        // Seven is odd, so the centre row has three rows on each side.
        pickerView.setVisibleItemCount(7)
        pickerView.setColor(res.getColor(R.color.common_text_black), res.getColor(R.color.grey_bbb))
        pickerView.setTextSize(14, 18)
    }
}
