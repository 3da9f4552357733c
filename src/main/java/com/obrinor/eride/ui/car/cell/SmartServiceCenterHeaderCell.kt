/*
 * Shows the smart-service-centre header for one car: its image, alias, version, an expiry line, a
 * renewal button and a privilege group. serviceInfo is optional. When it is null, the expiry falls
 * back to the car's own smartServiceExpirationAt, renewal is disabled and the privilege group is
 * hidden. The item click is tied to btnRenewal through itemClickableViewId, with no click
 * background.
 */
package com.obrinor.eride.ui.car.cell

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.formatDate
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.SmartServiceInfo
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class SmartServiceCenterHeaderCell(val car: ICar, private val serviceInfo: SmartServiceInfo? = null) : SimpleCell<ViewBinding>() {
    override val itemLayoutRes: Int
        get() = R.layout.cell_smart_service_header
    override val itemClickableViewId: Int
        get() = R.id.btnRenewal
    override val itemClickable: Boolean
        get() = true
    override val haveItemClickBg: Boolean
        get() = false

    override fun onBindData(iv: View) {
        // The button is enabled only when serviceInfo exists and has at least one payForInfoList
        // entry. A null serviceInfo makes the whole chain null, so isNullOrEmpty is true.
        iv.findViewById<Button>(R.id.btnRenewal).isEnabled =
            !serviceInfo?.payForInfoList.isNullOrEmpty()
        iv.findViewById<AppCompatImageView>(R.id.ivCarImage)
            .netWork(car.imageUrl, R.drawable.img_car_default)
        iv.findViewById<TextView>(R.id.tvCarAlias).text = car.alias
        iv.findViewById<TextView>(R.id.tvCarVersion).text = car.version

        var expireTime = serviceInfo?.expireTime ?: car.smartServiceExpirationAt
        // The expiry instant itself counts as expired: with expireTime 1000 and a current time of
        // 1000, the header shows s_have_expired.
        val haverExpired = SysTimer.currentTimeMillis() >= expireTime
        iv.findViewById<RichTextView>(R.id.tvDueDate).run {
            // The same formatted date fills either the expired string or the due-date string.
            val endDate = expireTime.formatDate("yyyy-MM-dd").toNoNull()
            text = if (haverExpired) getString(R.string.s_have_expired, endDate)
            else getString(R.string.s_due_date, endDate)
        }
        // The Group shows or hides all of its referenced views together, and it is shown only when
        // funList has entries.
        iv.findViewById<Group>(R.id.gPrivilege)
            .setVisibleOrGone(!serviceInfo?.funList.isNullOrEmpty())
    }
}
