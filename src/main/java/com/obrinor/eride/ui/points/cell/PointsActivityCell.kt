/*
 * Renders one points activity as a list row and sends taps on its action button to a matching
 * page. Binding fills in the name with an optional progress suffix, the description and the points
 * label. The button's text and enabled state follow the item's done flag. Only the button is the
 * click target, the row draws no click background, and the item's intent type picks where a tap
 * goes.
 */
package com.obrinor.eride.ui.points.cell

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.kelin.router.HomeTab
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PointsActivityItem
import com.obrinor.eride.ui.main.Tabs
import androidx.viewbinding.ViewBinding

class PointsActivityCell(val item: PointsActivityItem) : SimpleCell<ViewBinding>() {
    override fun getItemLayoutRes(): Int = R.layout.cell_points_center

    override fun onBindData(itemView: View) {
        val btnGoDone = itemView.findViewById<Button>(R.id.btnGoDone)
        if (item.getDone()) {
            btnGoDone.text = getString(R.string.done1)
            btnGoDone.isEnabled = false
        } else {
            btnGoDone.text = getString(R.string.go_done)
            btnGoDone.isEnabled = true
        }
        itemView.findViewById<TextView>(R.id.tvActivityName).text =
            "${item.name}${if (item.total == 1) "" else "(${item.finished}/${item.total})"}"
        itemView.findViewById<TextView>(R.id.tvActivityDesc).text = item.desc
        itemView.findViewById<RichTextView>(R.id.tvPointsCount).text =
            getString(R.string.d_points, item.pointsCount)
    }

    override fun onItemClick(itemView: View, context: Context, position: Int) {
        // Three types open the UGC tab and one opens the shop tab; any intent type not listed
        // shows the busy toast.
        when (item.intentType) {
            "THIRD" -> Navigator.jumpToManageAccountPage(context)
            "SIGNIN" -> Navigator.jumpToDailySignPage(context)
            "POST" -> Navigator.jumpToPublishPaiCirclePage(context)
            "CARE" -> Navigator.jumpToMain(context, Tabs.UGC as HomeTab)
            "SHARE" -> Navigator.jumpToMain(context, Tabs.UGC as HomeTab)
            "COMMENT" -> Navigator.jumpToMain(context, Tabs.UGC as HomeTab)
            "ORDER" -> Navigator.jumpToMain(context, Tabs.SHOP as HomeTab)
            "SUGGESTION" -> Navigator.jumpToFeedbackPage(context)
            else -> ToastUtil.showAlertToast(R.string.service_busy)
        }
    }

    override fun getItemClickableViewId(): Int = R.id.btnGoDone

    override fun getItemClickable(): Boolean = true

    override fun getHaveItemClickBg(): Boolean = false
}
