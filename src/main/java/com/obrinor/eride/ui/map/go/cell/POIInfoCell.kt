/*
 * Shows one POI search result as a clickable list row, with the search key's characters
 * highlighted in both the title and the address. Tapping the row returns the POI's location to the
 * hosting Activity as its result.
 */
package com.obrinor.eride.ui.map.go.cell

import android.app.Activity
import android.content.Context
import android.view.View
import com.kelin.mapkit.model.POIInfo
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.toRichText
import java.io.Serializable
import androidx.viewbinding.ViewBinding

class POIInfoCell(val item: POIInfo, private val searchKey: String) : SimpleCell<ViewBinding>() {

    override fun onBindData(iv: View) {
        iv.findViewById<RichTextView>(R.id.tvPoiTitle).text = formatRichText(item.addressName)
        iv.findViewById<RichTextView>(R.id.tvAddress).text = formatRichText(item.location.address)
    }

    // Highlights every Chinese character of the search key found in the text.
    private fun formatRichText(text: String) = searchKey.foldIndexed(text) { index, acc, c ->
        if (c.toString().matches(Regex("[\u4e00-\u9fcc]+"))) {
            // Each matching key character is replaced at every place it occurs in the text built
            // so far, ignoring case. For the key "东x" and the text "东门东", both 东 are wrapped in
            // colored rich text, and x is skipped because it fails the regex.
            acc.replace(c.toString(), c.toString().toRichText("#0095B6"), true)
        } else acc
    }

    override fun getItemLayoutRes() = R.layout.cell_p_o_i_search

    override fun getItemClickable() = true

    override fun onItemClick(iv: View, context: Context, position: Int) {
        // The cell's context must be an Activity, because it is cast to one before the location is
        // set as the result.
        OkActivityResult.setResultData(context as Activity, item.location as Serializable)
    }
}
