/*
 * Writes a toggled switch's state into the FamilyMemberFun held in its tag, changing that model
 * object in place.
 */
package com.obrinor.eride.ui.member

import android.widget.CompoundButton
import com.obrinor.eride.domain.model.FamilyMemberFun

internal object FunSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (buttonView.tag as FamilyMemberFun).authorized = isChecked
    }
}
