/*
 * Shows one car feedback record as a clickable list row and opens that record's detail page when
 * it is tapped. onBindData fills the type, status, content and time views from the item. The
 * status colour and label come from the FeedbackStatus extensions in FeedBackListCellKt.
 */
package com.obrinor.eride.ui.car.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarFeedbackDetail
import com.obrinor.eride.domain.typemodel.FeedbackStatus
import androidx.viewbinding.ViewBinding

class FeedBackListCell(val item: CarFeedbackDetail) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_car_feed_back_history
    override val itemClickable: Boolean
        get() = true

    override fun onBindData(iv: View) {
        iv.findViewById<TextView>(R.id.tvFeedbackType).text =
            emptyToPlaceholder(item.feedbackTypeName, getString(R.string.feedback_of_idea))
        iv.findViewById<TextView>(R.id.tvFeedbackStatus).run {
            setTextColor(item.status.statusColor)
            text = item.status.statusName
        }
        iv.findViewById<TextView>(R.id.tvFeedbackContent).text = item.feedbackContent
        // Only a CONDUCTED record shows its updateTime, labelled with handle_time. NOT_CONDUCT and
        // CONDUCTING records show createTime, labelled with commit_time.
        iv.findViewById<TextView>(R.id.tvFeedbackTime).text = if (item.status == FeedbackStatus.CONDUCTED)
            "${getString(R.string.handle_time)}：${item.updateTime}" else "${getString(R.string.commit_time)}：${item.createTime}"
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // Only the feedback id is passed on, so the detail page gets nothing else from this row.
        Navigator.jumpToCarFeedbackDetailPage(context, item.id)
    }
}
