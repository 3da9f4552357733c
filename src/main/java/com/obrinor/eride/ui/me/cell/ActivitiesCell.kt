/*
 * Binds one ActivitiesListItem into a clickable list row showing its image, status, name and date
 * range, and opens a web page for that item when the row is tapped.
 */
package com.obrinor.eride.ui.me.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ActivitiesListItem
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class ActivitiesCell(val item: ActivitiesListItem) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes = R.layout.cell_my_activities

    override fun getItemLayoutRes(): Int {
        return itemLayoutRes
    }

    override fun onBindData(iv: View) {
        val ivActivitiesImage: AppCompatImageView = iv.findViewById(R.id.ivActivitiesImage)
        ivActivitiesImage.netWork(item.imageUrl)
        val tvActivitiesStatus: TextView = iv.findViewById(R.id.tvActivitiesStatus)
        tvActivitiesStatus.text = item.statusName
        // The status label is enabled only while the activity is underway, so its enabled-state
        // styling marks running activities.
        tvActivitiesStatus.isEnabled = item.underway

        val tvActivitiesName: TextView = iv.findViewById(R.id.tvActivitiesName)
        tvActivitiesName.text = item.name
        val tvActivitiesTime: TextView = iv.findViewById(R.id.tvActivitiesTime)
        // a_until_b receives begin and end as its two format arguments, so both dates share one
        // line.
        tvActivitiesTime.text = getString(R.string.a_until_b, item.begin, item.end)
    }

    override val itemClickable = true

    override fun getItemClickable(): Boolean {
        return itemClickable
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // The URL is the environment's WEB_HOST followed by a hash route carrying the item id,
        // e.g. id 42 gives WEB_HOST + "/#/ScratchableLatex?id=42"; the other arguments are fixed
        // literals.
        Navigator.jumpToCommonWeb(context, EnvConfig.getEnv().WEB_HOST + "/#/ScratchableLatex?id=" + item.id, "", "", null, false, true)
    }
}
