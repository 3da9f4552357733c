/*
 * Renders up to three app-link banners in fixed slots and routes a tap on a slot to startJump.
 * onBindData pairs each of the three RelativeLayout slots with the banner at the same index, so a
 * list of five banners shows only the first three. onItemChildClick maps the tapped slot id back
 * to that same index.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IBanner
import com.obrinor.eride.util.startJump
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class AppLinksCell(val item: List<IBanner>) : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes() = R.layout.cell_app_links

    override fun onBindData(iv: View) {
        // The order of this list fixes which banner index each slot shows, and it must match the
        // id-to-index mapping in onItemChildClick.
        val appLinkRlps = listOf<RelativeLayout>(
                iv.findViewById(R.id.rlAppLink1),
                iv.findViewById(R.id.rlAppLink2),
                iv.findViewById(R.id.rlAppLink3))
        appLinkRlps.forEachIndexed { index, rl ->
            if (index < item.size) {
                rl.visibility = View.VISIBLE
                val appLink = item[index]
                // Children are found by position, so the slot layout must keep the logo at child 0
                // and the name at child 1; a child of another type is skipped by the safe cast.
                val ivAppLogo = rl.getChildAt(0) as? ImageView
                ivAppLogo?.apply { netWork(appLink.imageUrl, R.drawable.img_common_image_placeholder) }
                val tvAppName = rl.getChildAt(1) as? TextView
                tvAppName?.text = appLink.title
            } else {
                rl.visibility = View.INVISIBLE
            }
        }
    }

    override val clickableIds get() = intArrayOf(R.id.rlAppLink1, R.id.rlAppLink2, R.id.rlAppLink3)

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        val url = when (v.id) {
            R.id.rlAppLink1 -> item[0]
            R.id.rlAppLink2 -> item[1]
            R.id.rlAppLink3 -> item[2]
            else -> null
        }
        url?.run { startJump(context, imageUrl) }
    }

}
