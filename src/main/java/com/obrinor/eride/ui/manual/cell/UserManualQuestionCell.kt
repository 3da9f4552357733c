/*
 * Shows one question row beneath an opened group. It displays the question's sort number and
 * title, and tapping it opens the detail page for that question.
 */
package com.obrinor.eride.ui.manual.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.UserManualQA
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.listcell.SimpleCell
import androidx.viewbinding.ViewBinding

class UserManualQuestionCell(val item: UserManualQA, private val isLast: Boolean) : SimpleCell<ViewBinding>() {

    @LayoutRes
    override fun getItemLayoutRes(): Int {
        return R.layout.cell_user_manual
    }

    override fun getItemClickable(): Boolean {
        return true
    }

    override fun onBindData(iv: View) {
        // With sortValue 2 and title "Battery", this shows "2.Battery".
        iv.findViewById<TextView>(R.id.tvUserManualTitle).text = "${item.sortValue}.${item.title}"
        // The parting line's visibility follows isLast. The delegate sets isLast only for the last
        // question of a group.
        setVisibleOrGone(iv.findViewById(R.id.vPartingLine), isLast)
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToUserManualDetailPage(context, item)
    }
}
