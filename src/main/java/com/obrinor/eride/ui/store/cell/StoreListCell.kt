/*
 * Renders one store row and handles its call and navigate buttons. onBindData fills in the
 * picture, name, hours, address and distance, and highlights the search key in the name. The two
 * ids from getClickableIds are the taps that reach onItemChildClick. Subclasses reuse item and
 * searchKey and may swap the layout.
 */
package com.obrinor.eride.ui.store.cell

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.mapkit.model.MapPointImpl
import com.kelin.mapkit.tools.Locator
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

open class StoreListCell<VB : ViewBinding>(val item: StoreListItem, protected val searchKey: String) : SimpleCell<VB>() {

    override fun getItemLayoutRes(): Int = R.layout.cell_store_list

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivStorePicture)
            .netWork(item.storePicture, R.drawable.img_store_picture_default, corners =  5.dp2px)
        iv.findViewById<RichTextView>(R.id.tvStoreName)
            .text = if (searchKey.isEmpty()) {
            item.storeName
        } else {
            // ignoreCase is false, so only exact-case matches of searchKey are replaced with the
            // coloured rich-text copy.
            item.storeName.replace(searchKey, searchKey.toRichText("#0095B6"), false)
        }
        iv.findViewById<TextView>(R.id.tvStoreWorkTime).text = item.businessHours
        iv.findViewById<TextView>(R.id.tvStoreAddress).text = item.location.address
        iv.findViewById<TextView>(R.id.tvDistance).text = item.distanceStr
    }

    override fun getClickableIds(): IntArray? = intArrayOf(R.id.ivCallBar, R.id.ivToGoBar)

    override fun onItemChildClick(iv: View, context: Context, position: Int, v: View) {
        when (v.id) {
            // Asks for confirmation before dialling and does nothing when no phone number is set;
            // the context must be an Activity for the cast.
            R.id.ivCallBar -> if (item.contactPhone.isNotEmpty()) StyleHelper.showConfirmDialogOnSure(
                context as Activity, null, "呼叫 ${item.contactPhone}"
            ) {
                DeviceUtil.callPhone(context, item.contactPhone)
            }
            // A latitude or longitude of 0.0 is treated as no location, so navigation is skipped.
            // Otherwise it opens the route page only after location permission is granted.
            R.id.ivToGoBar -> if (item.location.latitude != 0.0 && item.location.longitude != 0.0) {
                Locator.instance.checkPermission(context as Activity, true) {
                    if (it) Navigator.jumpToGoPage(context, MapPointImpl(item.location.latitude, item.location.longitude))
                }
            }
        }
    }
}
