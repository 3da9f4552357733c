/*
 * Fills a container with one TextView per SubjectTab and keeps each tab's isSelected flag matched
 * to its view, with each view holding its tab in its tag. A click on an unselected tab clears the
 * old selection, selects the clicked tab, and reports the cell's layoutPosition with the old and
 * new tabs to onTabSelected.
 */
package com.obrinor.eride.ui.ugc.cell

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.databinding.CellUgcSubjectTabsBinding
import com.obrinor.eride.domain.model.SubjectTab
import com.obrinor.eride.util.Spacer
import com.obrinor.eride.util.setBold

class UgcSubjectTabsCell(val tabs: List<SubjectTab>, private val onTabSelected: (Int, SubjectTab, SubjectTab) -> Unit)
    : SimpleCell<CellUgcSubjectTabsBinding>() {

    override fun onBindData(vb: CellUgcSubjectTabsBinding) {
        // Removing the old views first stops a rebind from adding a second set of tabs.
        vb.llTabsContainer.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val tabItemView = TextView(context).apply {
                text = tab.name
                gravity = Gravity.CENTER
                setPadding(
                    Spacer.dp12,
                    Spacer.dp24,
                    if (index == tabs.lastIndex)  Spacer.dp16 else Spacer.dp12,
                    Spacer.dp6
                )
                setTextColor(resources.getColorStateList(R.color.selector_selected_black_normal_666))
                isSelected = tab.isSelected
                setBold(isSelected)
                textSize = if (isSelected) 16f else 14f
                tag = tab
                setOnClickListener { v ->
                    if (!v.isSelected) {
                        var lastTab: SubjectTab? = null
                        // One pass over the children clears the tab that was selected and selects
                        // the clicked view, found by identity, so both the view states and the
                        // model flags change together.
                        for (i in 0 until vb.llTabsContainer.childCount) {
                            val tabView = vb.llTabsContainer.getChildAt(i)
                            val localTab = tabView.tag as SubjectTab
                            if (localTab.isSelected) {
                                tabView.isSelected = false
                                localTab.isSelected = false
                                lastTab = localTab
                            } else {
                                if (tabView == v) {
                                    tabView.isSelected = true
                                    localTab.isSelected = true
                                }
                            }
                        }
                        // The code expects one tab to be selected before any click, because
                        // lastTab is asserted non-null here.
                        onTabSelected(layoutPosition, lastTab!!, v.tag as SubjectTab)
                    }
                }
            }
            vb.llTabsContainer.addView(tabItemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The layout is requested once after all tabs are added.
        vb.llTabsContainer.requestLayout()
    }


}
