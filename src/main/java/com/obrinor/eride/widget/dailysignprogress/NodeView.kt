/*
 * Displays one node as a layout inflated into this centred RelativeLayout, holding a number, a
 * name and an icon. Selecting it hides the number and passes the selected state to the icon and
 * the name.
 */
package com.obrinor.eride.widget.dailysignprogress

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.obrinor.eride.R

class NodeView(context: Context) : RelativeLayout(context) {
    init {
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_progress_view_node, this, true)

    }

    fun setTextAndNumber(name: String, number: String) {
        findViewById<TextView>(R.id.tvNodeNumber).text = number
        findViewById<TextView>(R.id.tvNodeName).text = name
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE rather than GONE keeps the number's space, so the layout does not shift when
        // the node becomes selected.
        findViewById<TextView>(R.id.tvNodeNumber).visibility = if (selected) View.INVISIBLE else View.VISIBLE
        findViewById<AppCompatImageButton>(R.id.ivNodeIcon).isSelected = selected
        findViewById<TextView>(R.id.tvNodeName).isSelected = selected
    }
}
