/*
 * Settings row that draws a value list as a segmented bar of grades. Every segment up to the last
 * selected value is highlighted, with rounded left and right shapes at the ends and center shapes
 * in between. Tapping a segment passes the row's position, the item and the tapped value to
 * onChangeGrades. The cell never changes the selection itself, so the caller must update the item
 * and rebind.
 */
package com.obrinor.eride.ui.car.cell

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellCarSettingsGradesBinding
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.SettingsValue

class CarSettingsGradesCell(
    item: SettingsItem,
    upMargin: Int,
    isLast: Boolean,
    isFirst: Boolean,
    private val onChangeGrades: (position: Int, item: SettingsItem, value: SettingsValue) -> Unit
) : CarSettingsCell<CellCarSettingsGradesBinding>(item, upMargin, isLast, isFirst) {

    override fun onBindData(iv: View) {
        super.onBindData(iv)
        val llGrades = iv.findViewById<LinearLayout>(R.id.llGrades)
        // Rebinding would otherwise stack a second set of segments onto the old ones.
        llGrades.removeAllViews()
        val inflater = LayoutInflater.from(iv.context)
        // -1 when nothing is selected, so every segment is drawn normal. With five values and
        // index 2 selected, segments 0 to 2 are highlighted.
        val lastSelected = item.values.indexOfLast { it.isSelected }
        item.values.forEachIndexed { index, settingsValue ->
            val gradesItem = inflater.inflate(R.layout.layout_grades_item, llGrades, false)
            // The position at bind time is stored on the view and read back in the click handler.
            gradesItem.tag = layoutPosition
            gradesItem.setOnClickListener {
                onChangeGrades(it.tag as Int, item, settingsValue)
            }
            gradesItem.findViewById<TextView>(R.id.tvGradesName).text = settingsValue.describe
            gradesItem.findViewById<TextView>(R.id.tvGradesValue)
                .setBackgroundResource(
                    if (index <= lastSelected) {
                        // Index 0 is matched first, so a list of one value gets the left shape,
                        // not the right one.
                        when (index) {
                            0 -> R.drawable.shape_grades_left_selected
                            item.values.lastIndex -> {
                                R.drawable.shape_grades_right_selected
                            }
                            else -> {
                                R.drawable.shape_grades_center_selected
                            }
                        }
                    } else {
                        when (index) {
                            0 -> R.drawable.shape_grades_left_normal
                            item.values.lastIndex -> {
                                R.drawable.shape_grades_right_normal
                            }
                            else -> {
                                R.drawable.shape_grades_center_normal
                            }
                        }
                    }
                )
            llGrades.addView(gradesItem)
        }
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_car_settings_grades
    }
}
