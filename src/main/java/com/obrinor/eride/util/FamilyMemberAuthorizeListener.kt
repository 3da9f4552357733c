/*
 * Copies a switch's checked state into the FamilyMemberFun stored as its tag; the tag must hold
 * one, or the cast throws.
 */
package com.obrinor.eride.util

import android.widget.CompoundButton
import com.obrinor.eride.domain.model.FamilyMemberFun

private object FamilyMemberAuthorizeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (buttonView.tag as FamilyMemberFun).authorized = isChecked
    }
}
