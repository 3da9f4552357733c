/*
 * Base list cell for a receiver address: the whole row is clickable only when used in a selector,
 * while the editor icon always reports its clicks.
 */
package com.obrinor.eride.ui.address.cell

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ReceiverAddress

abstract class ReceiverCell<VB : ViewBinding>(val item: ReceiverAddress, forSelector: Boolean) : SimpleCell<VB>() {

    override val itemClickable: Boolean = forSelector

    override val clickableIds: IntArray?
        get() = intArrayOf(R.id.ivEditor)
}
