/*
 * Declares the list view for choosing among several car setting values, each shown as a
 * CommonRichTextCell2 holding a SettingsValue, with no page-state flags set.
 */
package com.obrinor.eride.ui.car

import com.kelin.uikit.delegate.NormalItemListDelegate
import com.obrinor.eride.domain.model.SettingsValue
import com.obrinor.eride.ui.common.cell.CommonRichTextCell2
import androidx.viewbinding.ViewBinding

class MoreSelectorCarSettingsDelegate : NormalItemListDelegate<MoreSelectorCarSettingsDelegate.Callback,
        ViewBinding, CommonRichTextCell2<SettingsValue>>() {

    interface Callback : NormalItemListDelegateCallback<CommonRichTextCell2<SettingsValue>>

    override val pageStateFlags: Int = 0
}
