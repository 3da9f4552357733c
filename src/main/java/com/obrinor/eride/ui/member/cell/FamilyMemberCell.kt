/*
 * Renders one family member row in a list: the delete icon appears only while isEditMode is true,
 * and the name text view is filled from the member's mobile number. Both the whole row and the
 * delete icon are declared clickable.
 */
package com.obrinor.eride.ui.member.cell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.FamilyMember
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class FamilyMemberCell(val item: FamilyMember,
                       var isEditMode: Boolean = false)
    : SimpleCell<ViewBinding>() {

    override fun getItemLayoutRes(): Int {
        return  R.layout.cell_family_member_list
    }

    override fun onBindData(iv: View) {
        val ivDelete = iv.findViewById<AppCompatImageView>(R.id.ivDelete)
        ivDelete.setVisibleOrGone(isEditMode)

        val tvMemberName = iv.findViewById<TextView>(R.id.tvMemberName)
        // A null mobile leaves the text null; otherwise China-flavor builds apply formatToMobile
        // and other builds show the number unchanged.
        tvMemberName.text = item.mobile?.run {
            if(AppFlavors.isChinaFlavor){
                formatToMobile
            } else{
                this
            }
        }
    }

    override fun getItemClickable() = true

    override fun getClickableIds() = intArrayOf(R.id.ivDelete)
}
